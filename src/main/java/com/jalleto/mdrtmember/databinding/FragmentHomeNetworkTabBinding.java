/*
 * Binds the network tab layout through its root view only. There are no child views to find, so
 * bind just checks the root for null and wraps it.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;

public final class FragmentHomeNetworkTabBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private FragmentHomeNetworkTabBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeNetworkTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeNetworkTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; the parent is used only to size the root. Attaching is a
    // separate step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_network_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeNetworkTabBinding bind(@NonNull View rootView) {
    // Annotations do not stop a null reaching here, so the explicit check throws a
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentHomeNetworkTabBinding(rootView);
  }
}
