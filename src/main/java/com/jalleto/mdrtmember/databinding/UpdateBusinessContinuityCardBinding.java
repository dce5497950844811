/*
 * Turns the update_business_continuity_card layout into one object holding typed references to its
 * views. Both inflate overloads build the view tree and pass it to bind, which looks up nine
 * required children by id in a fixed order. If any child is absent, bind throws a
 * NullPointerException naming the first missing id. The skip button is wrapped in its own
 * SkipButtonBinding rather than kept as a raw view. Every reference is final, so a binding stays
 * tied to the tree it was built from.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import carbon.widget.LinearLayout;

import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.profile.views.CardButton;

public final class UpdateBusinessContinuityCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox acquisitionCheckbox;

  @NonNull
  public final TextView businessContinuityDescription;

  @NonNull
  public final TextView businessContinuityLabel;

  @NonNull
  public final TextView chooseAllApplyLabel;

  @NonNull
  public final CheckBox interestedPartiesCheckbox;

  @NonNull
  public final LinearLayout optionAcquisition;

  @NonNull
  public final LinearLayout optionInterestedParties;

  @NonNull
  public final CardButton saveButton;

  /**
   * This is a nested binding for the skip-button subtree, not a View, so reach its views through
   * this object.
   */
  @NonNull
  public final SkipButtonBinding skipButton;

  private UpdateBusinessContinuityCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox acquisitionCheckbox, @NonNull TextView businessContinuityDescription,
      @NonNull TextView businessContinuityLabel, @NonNull TextView chooseAllApplyLabel,
      @NonNull CheckBox interestedPartiesCheckbox, @NonNull LinearLayout optionAcquisition,
      @NonNull LinearLayout optionInterestedParties, @NonNull CardButton saveButton,
      @NonNull SkipButtonBinding skipButton) {
    this.rootView = rootView;
    this.acquisitionCheckbox = acquisitionCheckbox;
    this.businessContinuityDescription = businessContinuityDescription;
    this.businessContinuityLabel = businessContinuityLabel;
    this.chooseAllApplyLabel = chooseAllApplyLabel;
    this.interestedPartiesCheckbox = interestedPartiesCheckbox;
    this.optionAcquisition = optionAcquisition;
    this.optionInterestedParties = optionInterestedParties;
    this.saveButton = saveButton;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateBusinessContinuityCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout parameters and stays detached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateBusinessContinuityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, and the view is added by hand below, so a given parent still
    // shapes the layout parameters. A true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.update_business_continuity_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateBusinessContinuityCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so a break leaves id holding the first
    // missing view. For example, if only chooseAllApplyLabel is absent, the three earlier lookups
    // succeed and the error names chooseAllApplyLabel.
    missingId: {
      id = R.id.acquisitionCheckbox;
      CheckBox acquisitionCheckbox = rootView.findViewById(id);
      if (acquisitionCheckbox == null) {
        break missingId;
      }

      id = R.id.businessContinuityDescription;
      TextView businessContinuityDescription = rootView.findViewById(id);
      if (businessContinuityDescription == null) {
        break missingId;
      }

      id = R.id.businessContinuityLabel;
      TextView businessContinuityLabel = rootView.findViewById(id);
      if (businessContinuityLabel == null) {
        break missingId;
      }

      id = R.id.chooseAllApplyLabel;
      TextView chooseAllApplyLabel = rootView.findViewById(id);
      if (chooseAllApplyLabel == null) {
        break missingId;
      }

      id = R.id.interestedPartiesCheckbox;
      CheckBox interestedPartiesCheckbox = rootView.findViewById(id);
      if (interestedPartiesCheckbox == null) {
        break missingId;
      }

      id = R.id.optionAcquisition;
      LinearLayout optionAcquisition = rootView.findViewById(id);
      if (optionAcquisition == null) {
        break missingId;
      }

      id = R.id.optionInterestedParties;
      LinearLayout optionInterestedParties = rootView.findViewById(id);
      if (optionInterestedParties == null) {
        break missingId;
      }

      id = R.id.saveButton;
      CardButton saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.skipButton;
      // The skip button is fetched as a plain View because SkipButtonBinding.bind types its
      // children itself.
      View skipButton = rootView.findViewById(id);
      if (skipButton == null) {
        break missingId;
      }
      SkipButtonBinding binding_skipButton = SkipButtonBinding.bind(skipButton);

      // The cast requires the bound tree's root to be a ConstraintLayout; any other root fails
      // here with ClassCastException instead of the missing-id error.
      return new UpdateBusinessContinuityCardBinding((ConstraintLayout) rootView,
          acquisitionCheckbox, businessContinuityDescription, businessContinuityLabel,
          chooseAllApplyLabel, interestedPartiesCheckbox, optionAcquisition,
          optionInterestedParties, saveButton, binding_skipButton);
    }
    // This is reached only through a break; it turns the numeric id into its resource name so the
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
