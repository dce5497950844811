/*
 * Binds the activity_idea layout, whose only exposed view is its FrameLayout root; inflate builds
 * the view tree and bind wraps it, so a view passed to bind must already be a FrameLayout or the
 * cast throws ClassCastException.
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

public final class ActivityIdeaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the root itself, not a child; bind stores the same cast object here and in rootView.
   */
  @NonNull
  public final FrameLayout ideaContainer;

  private ActivityIdeaBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout ideaContainer) {
    this.rootView = rootView;
    this.ideaContainer = ideaContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdeaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_idea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdeaBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so this check is the only thing that rejects a null root
    // before it is stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout ideaContainer = (FrameLayout) rootView;

    return new ActivityIdeaBinding((FrameLayout) rootView, ideaContainer);
  }
}
