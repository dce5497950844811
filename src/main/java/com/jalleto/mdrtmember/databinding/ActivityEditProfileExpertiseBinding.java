/*
 * Binds the activity_edit_profile_expertise layout, a LinearLayout root holding one required
 * FrameLayout. inflate builds the tree and passes its root to bind, which looks up the frame by
 * id. bind returns a binding when the frame is found, or throws a NullPointerException naming the
 * missing id.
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

public final class ActivityEditProfileExpertiseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout editExpertiseFragment;

  /**
   * Only bind constructs this, and only once the frame lookup has succeeded.
   */
  private ActivityEditProfileExpertiseBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout editExpertiseFragment) {
    this.rootView = rootView;
    this.editExpertiseFragment = editExpertiseFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileExpertiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileExpertiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; addView does it when the flag is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_profile_expertise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileExpertiseBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failure path after it can still read the id.
    int id;
    missingId: {
      id = R.id.editExpertiseFragment;
      FrameLayout editExpertiseFragment = rootView.findViewById(id);
      if (editExpertiseFragment == null) {
        break missingId;
      }

      // The cast needs a LinearLayout at the layout root, or it fails with ClassCastException.
      return new ActivityEditProfileExpertiseBinding((LinearLayout) rootView, editExpertiseFragment);
    }
    // Example: an absent frame gives a message ending in a name of the form
    // package:id/editExpertiseFragment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
