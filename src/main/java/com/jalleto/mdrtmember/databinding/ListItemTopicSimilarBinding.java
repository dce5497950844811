/*
 * Wraps the list_item_topic_similar layout: a LinearLayout root holding a FlexboxLayout container
 * and two TextViews, exposed as final fields. inflate builds the view tree from the layout
 * resource and passes its root to bind. bind can also be called on a view inflated elsewhere; it
 * looks up each required ID in turn and throws if any is absent, so a returned binding never holds
 * a null view.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.jalleto.mdrtmember.R;

public final class ListItemTopicSimilarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout topicContainer;

  @NonNull
  public final TextView tvSimilarTo;

  @NonNull
  public final TextView tvViewAllTopics;

  private ListItemTopicSimilarBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout topicContainer, @NonNull TextView tvSimilarTo,
      @NonNull TextView tvViewAllTopics) {
    this.rootView = rootView;
    this.topicContainer = topicContainer;
    this.tvSimilarTo = tvSimilarTo;
    this.tvViewAllTopics = tvViewAllTopics;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTopicSimilarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTopicSimilarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout params; the view is
    // added by hand below, which keeps root pointing at the item itself rather than at the parent
    // that inflate would return when attaching.
    View root = inflater.inflate(R.layout.list_item_topic_similar, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent with true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTopicSimilarBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so after a break the error names the exact view that was not
    // found.
    int id;
    missingId: {
      id = R.id.topicContainer;
      FlexboxLayout topicContainer = rootView.findViewById(id);
      if (topicContainer == null) {
        break missingId;
      }

      id = R.id.tvSimilarTo;
      TextView tvSimilarTo = rootView.findViewById(id);
      if (tvSimilarTo == null) {
        break missingId;
      }

      id = R.id.tvViewAllTopics;
      TextView tvViewAllTopics = rootView.findViewById(id);
      if (tvViewAllTopics == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails with
      // ClassCastException.
      return new ListItemTopicSimilarBinding((LinearLayout) rootView, topicContainer, tvSimilarTo,
          tvViewAllTopics);
    }
    // getResourceName yields the full package:type/entry name, e.g. one ending in id/tvSimilarTo
    // when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
