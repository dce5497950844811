/*
 * Binds a layout that consists of a single carbon TextView and exposes it both as the root and as
 * languageText. bind does no id lookup; it only casts the given view. A root of any other type
 * therefore fails with a ClassCastException.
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

public final class LanguageListCheckboxItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView languageText;

  private LanguageListCheckboxItemBinding(@NonNull TextView rootView,
      @NonNull TextView languageText) {
    this.rootView = rootView;
    this.languageText = languageText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageListCheckboxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageListCheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.language_list_checkbox_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageListCheckboxItemBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass through the casts, which accept null, and produce
    // a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // languageText and rootView end up as the same object.
    TextView languageText = (TextView) rootView;
    return new LanguageListCheckboxItemBinding((TextView) rootView, languageText);
  }
}
