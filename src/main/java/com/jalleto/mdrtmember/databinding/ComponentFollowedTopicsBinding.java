/*
 * Binds the followed-topics layout, a carbon LinearLayout whose FlexboxLayout holds topics above a
 * show-more row with an arrow and a label. The inflate overloads build the layout and pass the
 * root to bind. bind looks up the four children in order and throws a NullPointerException naming
 * the first missing ID. Otherwise it builds the binding through the private constructor.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import carbon.widget.LinearLayout;
import carbon.widget.RelativeLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.jalleto.mdrtmember.R;

public final class ComponentFollowedTopicsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FlexboxLayout, so the view with this ID must be that class or a subclass, or bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final FlexboxLayout flTopics;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RelativeLayout rlShowMore;

  @NonNull
  public final TextView tvShowMore;

  private ComponentFollowedTopicsBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flTopics, @NonNull ImageView ivArrow,
      @NonNull RelativeLayout rlShowMore, @NonNull TextView tvShowMore) {
    this.rootView = rootView;
    this.flTopics = flTopics;
    this.ivArrow = ivArrow;
    this.rlShowMore = rlShowMore;
    this.tvShowMore = tvShowMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentFollowedTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentFollowedTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only, with the inflater's attach flag always false.
    View root = inflater.inflate(R.layout.component_followed_topics, parent, false);
    // addView is called on parent, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentFollowedTopicsBinding bind(@NonNull View rootView) {
    // The ID of the current lookup is kept so a missing view can be named in the exception.
    int id;
    // ivArrow is a platform ImageView, but rlShowMore is a carbon RelativeLayout. Each lookup must
    // match its declared class.
    missingId: {
      id = R.id.flTopics;
      FlexboxLayout flTopics = rootView.findViewById(id);
      if (flTopics == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.rlShowMore;
      RelativeLayout rlShowMore = rootView.findViewById(id);
      if (rlShowMore == null) {
        break missingId;
      }

      id = R.id.tvShowMore;
      TextView tvShowMore = rootView.findViewById(id);
      if (tvShowMore == null) {
        break missingId;
      }

      // The root is cast to carbon LinearLayout only here, after all four lookups succeed.
      return new ComponentFollowedTopicsBinding((LinearLayout) rootView, flTopics, ivArrow,
          rlShowMore, tvShowMore);
    }
    // The ID left in id is the first one not found, turned into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
