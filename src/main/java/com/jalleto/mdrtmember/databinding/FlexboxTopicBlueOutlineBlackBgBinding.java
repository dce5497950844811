/*
 * Holds the root LinearLayout of the flexbox_topic_blue_outline_black_bg layout and exposes no
 * child views. Inflation always runs without attaching, then adds the view to the parent only when
 * asked, and finally hands the root to bind.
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

public final class FlexboxTopicBlueOutlineBlackBgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FlexboxTopicBlueOutlineBlackBgBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlexboxTopicBlueOutlineBlackBgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlexboxTopicBlueOutlineBlackBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.flexbox_topic_blue_outline_black_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlexboxTopicBlueOutlineBlackBgBinding bind(@NonNull View rootView) {
    // A null argument fails here with a message naming it, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException.
    return new FlexboxTopicBlueOutlineBlackBgBinding((LinearLayout) rootView);
  }
}
