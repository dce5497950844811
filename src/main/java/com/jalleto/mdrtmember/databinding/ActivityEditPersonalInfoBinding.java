/*
 * Binds the activity_edit_personal_info layout, whose LinearLayout root holds a single required
 * FrameLayout. The inflate overloads build the view tree and pass its root to bind. bind finds the
 * frame by id and returns a binding, or throws a NullPointerException naming the id when the frame
 * is absent.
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

public final class ActivityEditPersonalInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout editPersonalInfoFragment;

  /**
   * Only bind calls this, after the frame lookup has succeeded.
   */
  private ActivityEditPersonalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout editPersonalInfoFragment) {
    this.rootView = rootView;
    this.editPersonalInfoFragment = editPersonalInfoFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView rather than the inflater, so a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_edit_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPersonalInfoBinding bind(@NonNull View rootView) {
    // Set before the lookup so the failure path can turn it into a readable resource name.
    int id;
    missingId: {
      id = R.id.editPersonalInfoFragment;
      FrameLayout editPersonalInfoFragment = rootView.findViewById(id);
      if (editPersonalInfoFragment == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or it throws ClassCastException.
      return new ActivityEditPersonalInfoBinding((LinearLayout) rootView, editPersonalInfoFragment);
    }
    // For example, a missing frame gives a message ending in a name of the form
    // package:id/editPersonalInfoFragment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
