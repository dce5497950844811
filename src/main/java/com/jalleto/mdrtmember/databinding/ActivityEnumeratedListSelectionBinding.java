/*
 * Wraps the root of the activity_enumerated_list_selection layout, which has no child views bound
 * by id. inflate builds the tree and passes its root to bind. bind only checks the root for null
 * and casts it to LinearLayout, so this path has no missing-view error.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;

import java.util.Objects;

public final class ActivityEnumeratedListSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityEnumeratedListSelectionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnumeratedListSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnumeratedListSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_enumerated_list_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnumeratedListSelectionBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView. No child is looked up, so
    // this is the only check before the cast.
    Objects.requireNonNull(rootView, "rootView");

    // Requires a LinearLayout root; any other view type fails with ClassCastException.
    return new ActivityEnumeratedListSelectionBinding((LinearLayout) rootView);
  }
}
