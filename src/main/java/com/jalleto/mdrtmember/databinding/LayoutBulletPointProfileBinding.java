/*
 * Wraps a layout made of one platform TextView and has no child fields, so the binding only gives
 * typed access to that root. bind rejects null and casts the view; a root that is not a TextView
 * throws a ClassCastException.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;

public final class LayoutBulletPointProfileBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutBulletPointProfileBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBulletPointProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBulletPointProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; it is added to only when attachToParent is true
    // and must then be non-null.
    View root = inflater.inflate(R.layout.layout_bullet_point_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBulletPointProfileBinding bind(@NonNull View rootView) {
    // Needed because the cast below accepts null and would otherwise yield a binding with a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutBulletPointProfileBinding((TextView) rootView);
  }
}
