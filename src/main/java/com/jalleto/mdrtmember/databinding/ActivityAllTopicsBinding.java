/*
 * Holds typed references to the views of the activity_all_topics layout, whose root is a
 * ScrollView. Either inflate method builds the view tree with LayoutInflater, optionally adds it
 * to a parent, and hands the root to bind. bind looks up each child by id and returns a binding
 * only when every lookup succeeds. Otherwise it throws a NullPointerException naming the first id
 * it could not find. After that, getRoot() gives the ScrollView to whatever displays it.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.jalleto.mdrtmember.R;

public final class ActivityAllTopicsBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind stores the same ScrollView object here and in the public rootView
   * field.
   */
  @NonNull
  private final ScrollView rootView_;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * Same object as rootView_, exposed as a field so callers can reach the root ScrollView without
   * calling getRoot().
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final FlexboxLayout topicContainer;

  @NonNull
  public final TextView tvOtherTopics;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvUpdateEmpty;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final FlexboxLayout yourInterestsContainer;

  /**
   * Private, so bind is the only way to build an instance, and it passes a non-null view for every
   * field.
   */
  private ActivityAllTopicsBinding(@NonNull ScrollView rootView_, @NonNull ImageView ivBack,
      @NonNull LinearLayout llEmpty, @NonNull ScrollView rootView,
      @NonNull FlexboxLayout topicContainer, @NonNull TextView tvOtherTopics,
      @NonNull TextView tvUpdate, @NonNull TextView tvUpdateEmpty, @NonNull View viewDivider,
      @NonNull FlexboxLayout yourInterestsContainer) {
    this.rootView_ = rootView_;
    this.ivBack = ivBack;
    this.llEmpty = llEmpty;
    this.rootView = rootView;
    this.topicContainer = topicContainer;
    this.tvOtherTopics = tvOtherTopics;
    this.tvUpdate = tvUpdate;
    this.tvUpdateEmpty = tvUpdateEmpty;
    this.viewDivider = viewDivider;
    this.yourInterestsContainer = yourInterestsContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityAllTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and the root's layout_ attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because inflate(..., true) would return the parent
    // rather than the inflated root; parent is still passed so it can supply layout params, and
    // attachment happens by hand below.
    View root = inflater.inflate(R.layout.activity_all_topics, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllTopicsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this labeled block to the error path; a successful run returns
    // from inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ScrollView; this happens after ivBack
      // and llEmpty have been found.
      ScrollView rootView1 = (ScrollView) rootView;

      id = R.id.topicContainer;
      FlexboxLayout topicContainer = rootView.findViewById(id);
      if (topicContainer == null) {
        break missingId;
      }

      id = R.id.tvOtherTopics;
      TextView tvOtherTopics = rootView.findViewById(id);
      if (tvOtherTopics == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      TextView tvUpdate = rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tvUpdateEmpty;
      TextView tvUpdateEmpty = rootView.findViewById(id);
      if (tvUpdateEmpty == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.yourInterestsContainer;
      FlexboxLayout yourInterestsContainer = rootView.findViewById(id);
      if (yourInterestsContainer == null) {
        break missingId;
      }

      return new ActivityAllTopicsBinding((ScrollView) rootView, ivBack, llEmpty, rootView1,
          topicContainer, tvOtherTopics, tvUpdate, tvUpdateEmpty, viewDivider,
          yourInterestsContainer);
    }
    // id still holds the value set just before the failed lookup, so if llEmpty is absent the
    // message names R.id.llEmpty in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
