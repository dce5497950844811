/*
 * Binds the translation_language_list_item layout: a FrameLayout root wrapping a single
 * languageText label of the carbon widget TextView type. inflate always goes through bind, which
 * returns a binding only when that child exists and otherwise throws naming it.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import carbon.widget.TextView;

import com.jalleto.mdrtmember.R;

public final class TranslationLanguageListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * carbon.widget.TextView is imported in place of android.widget.TextView, so the view at
   * languageText must be that class or a subclass.
   */
  @NonNull
  public final TextView languageText;

  private TranslationLanguageListItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView languageText) {
    this.rootView = rootView;
    this.languageText = languageText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslationLanguageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslationLanguageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps root as the FrameLayout; the manual addView below attaches it only
    // when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.translation_language_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslationLanguageListItemBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named below.
    int id;
    missingId: {
      id = R.id.languageText;
      TextView languageText = rootView.findViewById(id);
      if (languageText == null) {
        break missingId;
      }

      return new TranslationLanguageListItemBinding((FrameLayout) rootView, languageText);
    }
    // Reached only through the break above; the message then ends in id/languageText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
