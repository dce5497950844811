/*
 * Wraps the activity_idea_set_detail layout, a single FrameLayout that serves both as root and as
 * the detail container. The two inflate overloads build the tree and delegate to bind, which only
 * checks for null and casts.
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

public final class ActivityIdeaSetDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Alias of the root view: both fields point at one FrameLayout.
   */
  @NonNull
  public final FrameLayout ideaSetDetailContainer;

  private ActivityIdeaSetDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout ideaSetDetailContainer) {
    this.rootView = rootView;
    this.ideaSetDetailContainer = ideaSetDetailContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdeaSetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdeaSetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added to it on the next lines when
    // attachToParent is true, and that requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_idea_set_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdeaSetDetailBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout ideaSetDetailContainer = (FrameLayout) rootView;

    return new ActivityIdeaSetDetailBinding((FrameLayout) rootView, ideaSetDetailContainer);
  }
}
