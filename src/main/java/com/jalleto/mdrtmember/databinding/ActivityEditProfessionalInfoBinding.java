/*
 * Binds the activity_edit_professional_info layout: a LinearLayout root with one required
 * FrameLayout inside it. The inflate overloads create the view tree and pass its root to bind.
 * bind finds the frame by id and builds the binding, or throws a NullPointerException that carries
 * the resource name when the frame is missing.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;

public final class ActivityEditProfessionalInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout editProfessionalInfoFragment;

  /**
   * Private, and called only from bind after the frame has been found.
   */
  private ActivityEditProfessionalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout editProfessionalInfoFragment) {
    this.rootView = rootView;
    this.editProfessionalInfoFragment = editProfessionalInfoFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfessionalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfessionalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the addView call, which
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_edit_professional_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfessionalInfoBinding bind(@NonNull View rootView) {
    // Assigned before the lookup so that, after a break, the message can name the id that failed.
    int id;
    missingId: {
      id = R.id.editProfessionalInfoFragment;
      FrameLayout editProfessionalInfoFragment = rootView.findViewById(id);
      if (editProfessionalInfoFragment == null) {
        break missingId;
      }

      // Casting the root requires the layout to have a LinearLayout at its top; any other root
      // type throws ClassCastException.
      return new ActivityEditProfessionalInfoBinding((LinearLayout) rootView,
          editProfessionalInfoFragment);
    }
    // Example: a missing frame gives the message text followed by a name of the form
    // package:id/editProfessionalInfoFragment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
