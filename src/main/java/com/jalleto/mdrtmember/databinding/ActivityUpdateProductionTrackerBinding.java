/*
 * Binds the update production tracker layout, whose FrameLayout root carries no bound child views;
 * inflate builds activity_update_production_tracker and bind only checks and wraps that root.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;

public final class ActivityUpdateProductionTrackerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityUpdateProductionTrackerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateProductionTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateProductionTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_update_production_tracker, parent, false);
    if (attachToParent) {
      // Adding here keeps attachment separate from inflation, so the value passed to bind is the
      // FrameLayout itself even when a parent is given.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateProductionTrackerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A layout whose top element is not a FrameLayout throws ClassCastException at this cast.
    return new ActivityUpdateProductionTrackerBinding((FrameLayout) rootView);
  }
}
