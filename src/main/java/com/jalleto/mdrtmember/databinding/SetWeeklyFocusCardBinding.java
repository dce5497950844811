/*
 * Gives typed access to the set_weekly_focus_card layout: a save button, a character-count label,
 * a description label, the text input and the container around it. inflate builds the hierarchy
 * and hands it to bind, which looks each child up by id in a fixed order and either returns a
 * complete binding or throws, so callers never receive a partly filled instance.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import carbon.widget.LinearLayout;

import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.profile.views.CardButton;

public final class SetWeeklyFocusCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardButton saveButton;

  @NonNull
  public final TextView weeklyFocusCharacterCount;

  @NonNull
  public final TextView weeklyFocusDesc;

  @NonNull
  public final EditText weeklyFocusEditText;

  /**
   * This is the carbon widget LinearLayout, not android.widget.LinearLayout, so the view at
   * weeklyFocusTextContainer must be that class or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout weeklyFocusTextContainer;

  private SetWeeklyFocusCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardButton saveButton, @NonNull TextView weeklyFocusCharacterCount,
      @NonNull TextView weeklyFocusDesc, @NonNull EditText weeklyFocusEditText,
      @NonNull LinearLayout weeklyFocusTextContainer) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.weeklyFocusCharacterCount = weeklyFocusCharacterCount;
    this.weeklyFocusDesc = weeklyFocusDesc;
    this.weeklyFocusEditText = weeklyFocusEditText;
    this.weeklyFocusTextContainer = weeklyFocusTextContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetWeeklyFocusCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetWeeklyFocusCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards keeps root as the inflated card rather than the
    // parent, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.set_weekly_focus_card, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetWeeklyFocusCardBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named below.
    int id;
    // Breaking out of this block skips the return and falls through to the throw; with several
    // children missing, only the first in the order saveButton, weeklyFocusCharacterCount,
    // weeklyFocusDesc, weeklyFocusEditText, weeklyFocusTextContainer is named.
    missingId: {
      id = R.id.saveButton;
      CardButton saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.weeklyFocusCharacterCount;
      TextView weeklyFocusCharacterCount = rootView.findViewById(id);
      if (weeklyFocusCharacterCount == null) {
        break missingId;
      }

      id = R.id.weeklyFocusDesc;
      TextView weeklyFocusDesc = rootView.findViewById(id);
      if (weeklyFocusDesc == null) {
        break missingId;
      }

      id = R.id.weeklyFocusEditText;
      EditText weeklyFocusEditText = rootView.findViewById(id);
      if (weeklyFocusEditText == null) {
        break missingId;
      }

      id = R.id.weeklyFocusTextContainer;
      LinearLayout weeklyFocusTextContainer = rootView.findViewById(id);
      if (weeklyFocusTextContainer == null) {
        break missingId;
      }

      return new SetWeeklyFocusCardBinding((ConstraintLayout) rootView, saveButton,
          weeklyFocusCharacterCount, weeklyFocusDesc, weeklyFocusEditText,
          weeklyFocusTextContainer);
    }
    // getResourceName gives the full resource name, for example the package followed by
    // :id/weeklyFocusEditText, so the exception message names the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
