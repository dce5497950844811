/*
 * Wraps the activity_bookmark_recommendation layout, whose root is a FrameLayout and which exposes
 * no child views; inflate builds and optionally attaches the tree, and bind checks and casts the
 * root.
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

public final class ActivityBookmarkRecommendationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityBookmarkRecommendationBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookmarkRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookmarkRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the inflated root rather than parent is returned; attachment,
    // if asked for, is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bookmark_recommendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookmarkRecommendationBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException whose message is "rootView", since @NonNull
    // is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root that is not a FrameLayout throws ClassCastException here, after the null
    // check.
    return new ActivityBookmarkRecommendationBinding((FrameLayout) rootView);
  }
}
