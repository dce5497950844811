/*
 * Wraps the edit-bio screen's LinearLayout root together with its single FrameLayout child, found
 * by id in bind. Inflating and binding share bind, so a layout without that child makes either
 * path throw with the child's resource name.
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

public final class ActivityEditBioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout editBioFragment;

  /**
   * Only reached from bind once the lookup has found the child, so neither field is ever null.
   */
  private ActivityEditBioBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout editBioFragment) {
    this.rootView = rootView;
    this.editBioFragment = editBioFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditBioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditBioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching happens through addView below so bind gets the
    // layout root, and attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_edit_bio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditBioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editBioFragment;
      FrameLayout editBioFragment = rootView.findViewById(id);
      if (editBioFragment == null) {
        break missingId;
      }

      return new ActivityEditBioBinding((LinearLayout) rootView, editBioFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
