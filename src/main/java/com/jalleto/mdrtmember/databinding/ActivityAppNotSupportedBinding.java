/*
 * Wraps the activity_app_not_supported layout, which exposes no child views; bind only checks that
 * the root is non-null and keeps it for getRoot().
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;

public final class ActivityAppNotSupportedBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ActivityAppNotSupportedBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppNotSupportedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppNotSupportedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, since inflate(..., true) would return the parent instead of this
    // root; with attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_app_not_supported, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppNotSupportedBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, so a null root is rejected here with a
    // NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityAppNotSupportedBinding(rootView);
  }
}
