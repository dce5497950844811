/*
 * Wraps the inflated activity_guide_table_of_contents layout, whose root is a FrameLayout, and
 * exposes that root under two names. Both inflate overloads build the view tree and end in bind,
 * and bind can also be called on a view tree that already exists.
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

public final class ActivityGuideTableOfContentsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind casts the root once and stores it in both fields, so this is not
   * a separate child view.
   */
  @NonNull
  public final FrameLayout guideTableOfContentsFragment;

  private ActivityGuideTableOfContentsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout guideTableOfContentsFragment) {
    this.rootView = rootView;
    this.guideTableOfContentsFragment = guideTableOfContentsFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideTableOfContentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideTableOfContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while inflate
    // still returns the layout root; with true it would return parent, and bind would cast the
    // wrong view.
    View root = inflater.inflate(R.layout.activity_guide_table_of_contents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideTableOfContentsBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored rather than
    // rejected.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout guideTableOfContentsFragment = (FrameLayout) rootView;

    return new ActivityGuideTableOfContentsBinding((FrameLayout) rootView, guideTableOfContentsFragment);
  }
}
