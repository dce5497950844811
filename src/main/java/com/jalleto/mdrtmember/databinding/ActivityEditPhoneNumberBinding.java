/*
 * Binds the activity_edit_phone_number layout, whose LinearLayout root holds one required
 * FrameLayout. inflate builds the tree and passes its root to bind, which looks up the frame by
 * id. bind returns a binding when the frame is found and throws, naming the id, when it is not.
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

public final class ActivityEditPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout editPhoneNumberFragment;

  /**
   * Reached only from bind, once the frame lookup has returned a non-null view.
   */
  private ActivityEditPhoneNumberBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout editPhoneNumberFragment) {
    this.rootView = rootView;
    this.editPhoneNumberFragment = editPhoneNumberFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that addView attaches only when the flag is set; a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPhoneNumberBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the throw below can report which view was absent.
    int id;
    missingId: {
      id = R.id.editPhoneNumberFragment;
      FrameLayout editPhoneNumberFragment = rootView.findViewById(id);
      if (editPhoneNumberFragment == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout, or it fails with ClassCastException.
      return new ActivityEditPhoneNumberBinding((LinearLayout) rootView, editPhoneNumberFragment);
    }
    // Example: an absent frame gives a message ending in a name of the form
    // package:id/editPhoneNumberFragment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
