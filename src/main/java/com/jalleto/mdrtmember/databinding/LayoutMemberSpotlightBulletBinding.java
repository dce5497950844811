/*
 * Binds a layout whose root is itself a TextView, so the binding has no child fields and getRoot
 * returns that TextView. inflate builds it from the resource, and bind simply wraps the given
 * view.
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

public final class LayoutMemberSpotlightBulletBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutMemberSpotlightBulletBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMemberSpotlightBulletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMemberSpotlightBulletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_member_spotlight_bullet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMemberSpotlightBulletBinding bind(@NonNull View rootView) {
    // With no children to look up, the only failure checks are this explicit null test and the
    // TextView cast below, which throws ClassCastException for any other root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutMemberSpotlightBulletBinding((TextView) rootView);
  }
}
