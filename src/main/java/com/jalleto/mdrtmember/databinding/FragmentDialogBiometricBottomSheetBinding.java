/*
 * Binds the biometric bottom-sheet layout. inflate builds the tree and passes it to bind, which
 * finds the fingerprint switch and the submit button by ID and stores them with the LinearLayout
 * root. An absent view makes bind throw a NullPointerException naming its ID, so a built binding
 * holds no null views.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;

public final class FragmentDialogBiometricBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The assignment in bind casts to android.widget.Switch, so a view of another class at this ID
   * fails there with ClassCastException.
   */
  @NonNull
  public final Switch enabledFingerprintSwitch;

  @NonNull
  public final Button submitButton;

  private FragmentDialogBiometricBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull Switch enabledFingerprintSwitch, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.enabledFingerprintSwitch = enabledFingerprintSwitch;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogBiometricBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogBiometricBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent must be non-null when attachToParent is true, because the
    // root is added to it by hand.
    View root = inflater.inflate(R.layout.fragment_dialog_biometric_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogBiometricBottomSheetBinding bind(@NonNull View rootView) {
    // A missing view leaves the block and is reported by its resource name below.
    int id;
    missingId: {
      // The switch is checked first, so when both views are missing, the switch's ID is the one
      // reported.
      id = R.id.enabledFingerprintSwitch;
      Switch enabledFingerprintSwitch = rootView.findViewById(id);
      if (enabledFingerprintSwitch == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups pass; a root of another class
      // throws ClassCastException here.
      return new FragmentDialogBiometricBottomSheetBinding((LinearLayout) rootView,
          enabledFingerprintSwitch, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
