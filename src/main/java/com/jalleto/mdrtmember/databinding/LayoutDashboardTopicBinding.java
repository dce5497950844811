/*
 * Binds the dashboard topic layout, a ConstraintLayout root holding a header TextView and a
 * RecyclerView of topic items. Callers either inflate, which builds the tree and then delegates to
 * bind, or call bind on an existing view. Both return an instance whose fields are the looked-up
 * children.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;

public final class LayoutDashboardTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvDashboardTopicItems;

  @NonNull
  public final TextView topicHeader;

  private LayoutDashboardTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvDashboardTopicItems, @NonNull TextView topicHeader) {
    this.rootView = rootView;
    this.rvDashboardTopicItems = rvDashboardTopicItems;
    this.topicHeader = topicHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDashboardTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDashboardTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dashboard_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDashboardTopicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById searches the root and its descendants. The RecyclerView is resolved before
      // the header, so when both are absent the error reports rvDashboardTopicItems.
      id = R.id.rvDashboardTopicItems;
      RecyclerView rvDashboardTopicItems = rootView.findViewById(id);
      if (rvDashboardTopicItems == null) {
        break missingId;
      }

      id = R.id.topicHeader;
      TextView topicHeader = rootView.findViewById(id);
      if (topicHeader == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view whose root is another type throws
      // ClassCastException even though every child was found.
      return new LayoutDashboardTopicBinding((ConstraintLayout) rootView, rvDashboardTopicItems,
          topicHeader);
    }
    // getResourceName turns the int id back into its package:type/name text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
