/*
 * Binds the topic content list layout, which has a FrameLayout root and no bound children; inflate
 * builds activity_topic_content_list and bind wraps the root after a null check.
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

public final class ActivityTopicContentListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityTopicContentListBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicContentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_topic_content_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicContentListBinding bind(@NonNull View rootView) {
    // Guards the single input; a null root throws NullPointerException with the message rootView
    // instead of failing in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's top element to be a FrameLayout, matching the type getRoot
    // returns.
    return new ActivityTopicContentListBinding((FrameLayout) rootView);
  }
}
