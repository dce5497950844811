/*
 * Wraps the contact-info editing screen's LinearLayout root and its one FrameLayout child,
 * resolved once by bind so callers use the field directly. Each inflate overload ends in bind, so
 * a layout lacking that child makes them throw with its resource name instead of returning a
 * binding.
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

public final class ActivityEditContactInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found with findViewById over the whole tree, so the child may sit at any depth below the root.
   */
  @NonNull
  public final FrameLayout editContactInfoFragment;

  private ActivityEditContactInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout editContactInfoFragment) {
    this.rootView = rootView;
    this.editContactInfoFragment = editContactInfoFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_contact_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one lookup, id can only hold editContactInfoFragment when the code after the
   * labelled block runs.
   */
  @NonNull
  public static ActivityEditContactInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editContactInfoFragment;
      FrameLayout editContactInfoFragment = rootView.findViewById(id);
      if (editContactInfoFragment == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with a
      // ClassCastException.
      return new ActivityEditContactInfoBinding((LinearLayout) rootView, editContactInfoFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
