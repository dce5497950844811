/*
 * Wraps the menu_dialog_button layout, whose root is itself a carbon TextView, in a ViewBinding
 * with no variables. inflate creates the view and bind wraps an existing one.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import carbon.widget.TextView;

import com.jalleto.mdrtmember.R;

import java.util.Objects;

public final class MenuDialogButtonBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private MenuDialogButtonBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuDialogButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuDialogButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards with addView, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.menu_dialog_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuDialogButtonBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // The root is cast directly, so a view of another type throws ClassCastException.
    return new MenuDialogButtonBinding((TextView) rootView);
  }
}
