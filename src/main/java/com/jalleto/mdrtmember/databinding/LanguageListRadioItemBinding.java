/*
 * Binds a layout made of one carbon TextView, which serves as both the root and the languageText
 * field. bind skips id lookups entirely: it rejects null and casts the view. A root that is not a
 * carbon TextView therefore fails with a ClassCastException.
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

public final class LanguageListRadioItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView languageText;

  private LanguageListRadioItemBinding(@NonNull TextView rootView,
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
  public static LanguageListRadioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageListRadioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; added to parent only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.language_list_radio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageListRadioItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what stops a null root from yielding a
    // binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same view is stored twice, so changes through languageText show on getRoot's result.
    TextView languageText = (TextView) rootView;
    return new LanguageListRadioItemBinding((TextView) rootView, languageText);
  }
}
