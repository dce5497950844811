/*
 * Binds the activity_language_settings layout: a FrameLayout root and a FrameLayout found by the
 * languageSettingsFragment ID. Both inflate overloads build the view tree and pass its root to
 * bind, which requires that ID to be present and otherwise throws a NullPointerException naming
 * it.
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

public final class ActivityLanguageSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout languageSettingsFragment;

  private ActivityLanguageSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout languageSettingsFragment) {
    this.rootView = rootView;
    this.languageSettingsFragment = languageSettingsFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_language_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageSettingsBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block with a single lookup: break carries control to the throw below with id still
    // set to R.id.languageSettingsFragment, so the message reports that resource name.
    missingId: {
      id = R.id.languageSettingsFragment;
      // findViewById also checks the root itself, so the match may be the root or any descendant;
      // if the view with this ID is not a FrameLayout, the assignment throws ClassCastException.
      FrameLayout languageSettingsFragment = rootView.findViewById(id);
      if (languageSettingsFragment == null) {
        break missingId;
      }

      return new ActivityLanguageSettingsBinding((FrameLayout) rootView, languageSettingsFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
