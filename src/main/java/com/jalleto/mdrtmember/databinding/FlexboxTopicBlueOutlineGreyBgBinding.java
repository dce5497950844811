/*
 * Holds the root LinearLayout of the flexbox_topic_blue_outline_grey_bg layout, with no named
 * children. Callers either inflate, which builds the view and can add it to a parent, or bind a
 * view they already have. Both paths end in the same null check and cast.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;

public final class FlexboxTopicBlueOutlineGreyBgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FlexboxTopicBlueOutlineGreyBgBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlexboxTopicBlueOutlineGreyBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlexboxTopicBlueOutlineGreyBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params, so addView stays under the caller's flag. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.flexbox_topic_blue_outline_grey_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlexboxTopicBlueOutlineGreyBgBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException.
    return new FlexboxTopicBlueOutlineGreyBgBinding((LinearLayout) rootView);
  }
}
