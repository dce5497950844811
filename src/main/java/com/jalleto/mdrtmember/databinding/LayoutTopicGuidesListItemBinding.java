/*
 * Binds the topic guides list item layout to typed fields: a LinearLayout holding a RecyclerView
 * and a header divider. Both inflate overloads end in bind. bind requires both children and throws
 * naming the first absent id, so a returned binding always carries a non-null list and divider.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;

public final class LayoutTopicGuidesListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the RecyclerView reference is held; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView guidesList;

  @NonNull
  public final View headerDivider;

  private LayoutTopicGuidesListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView guidesList, @NonNull View headerDivider) {
    this.rootView = rootView;
    this.guidesList = guidesList;
    this.headerDivider = headerDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopicGuidesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopicGuidesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params. A true attachToParent with a null parent makes the
    // addView call throw a NullPointerException.
    View root = inflater.inflate(R.layout.layout_topic_guides_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopicGuidesListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.guidesList;
      RecyclerView guidesList = rootView.findViewById(id);
      if (guidesList == null) {
        break missingId;
      }

      id = R.id.headerDivider;
      View headerDivider = rootView.findViewById(id);
      if (headerDivider == null) {
        break missingId;
      }

      // Casts the root to the platform LinearLayout, so a layout with another root class fails
      // here with ClassCastException.
      return new LayoutTopicGuidesListItemBinding((LinearLayout) rootView, guidesList,
          headerDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
