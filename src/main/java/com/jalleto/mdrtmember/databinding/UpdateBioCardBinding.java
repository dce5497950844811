/*
 * Binds the update_bio_card layout, a ConstraintLayout with a label, the bio text input inside its
 * container, a character-count label and a save button. It follows the same shape as the weekly
 * focus card binding, and both look up R.id.saveButton, which works because each bind searches
 * only beneath its own root. bind either returns a binding with all five children or throws naming
 * the first one missing.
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

public final class UpdateBioCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bioCharacterCount;

  @NonNull
  public final EditText bioEditText;

  /**
   * The carbon widget LinearLayout, as in the weekly focus card; a platform LinearLayout at this
   * id throws ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout bioEditTextContainer;

  @NonNull
  public final CardButton saveButton;

  @NonNull
  public final TextView updateBioLabel;

  private UpdateBioCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bioCharacterCount, @NonNull EditText bioEditText,
      @NonNull LinearLayout bioEditTextContainer, @NonNull CardButton saveButton,
      @NonNull TextView updateBioLabel) {
    this.rootView = rootView;
    this.bioCharacterCount = bioCharacterCount;
    this.bioEditText = bioEditText;
    this.bioEditTextContainer = bioEditTextContainer;
    this.saveButton = saveButton;
    this.updateBioLabel = updateBioLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateBioCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateBioCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the card itself rather than the parent; attaching happens below only
    // when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.update_bio_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateBioCardBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named below.
    int id;
    // Lookups run bioCharacterCount, bioEditText, bioEditTextContainer, saveButton,
    // updateBioLabel; the first that returns null breaks out and is the one named in the
    // exception.
    missingId: {
      id = R.id.bioCharacterCount;
      TextView bioCharacterCount = rootView.findViewById(id);
      if (bioCharacterCount == null) {
        break missingId;
      }

      id = R.id.bioEditText;
      EditText bioEditText = rootView.findViewById(id);
      if (bioEditText == null) {
        break missingId;
      }

      id = R.id.bioEditTextContainer;
      LinearLayout bioEditTextContainer = rootView.findViewById(id);
      if (bioEditTextContainer == null) {
        break missingId;
      }

      id = R.id.saveButton;
      CardButton saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.updateBioLabel;
      TextView updateBioLabel = rootView.findViewById(id);
      if (updateBioLabel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, and the children must be
      // passed in the constructor's parameter order.
      return new UpdateBioCardBinding((ConstraintLayout) rootView, bioCharacterCount, bioEditText,
          bioEditTextContainer, saveButton, updateBioLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
