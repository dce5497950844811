/*
 * Wraps the business continuity layout, whose root is a LinearLayout, in a holder with typed
 * references to two option rows and their two check boxes. Callers either inflate the layout
 * through one of the inflate overloads or hand an existing view tree to bind, and both paths end
 * in bind. bind looks each child up once, so later code reads fields instead of searching the tree
 * again. A missing child stops construction with an exception naming the absent id.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;

/**
 * Every field is final and set once at bind time, so a re-inflated layout needs a new binding.
 */
public final class FragmentBusinessContinuityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkboxLookingToGrow;

  @NonNull
  public final CheckBox checkboxLookingToTransition;

  @NonNull
  public final LinearLayout optionLookingToGrow;

  @NonNull
  public final LinearLayout optionLookingToTransition;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private FragmentBusinessContinuityBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkboxLookingToGrow, @NonNull CheckBox checkboxLookingToTransition,
      @NonNull LinearLayout optionLookingToGrow,
      @NonNull LinearLayout optionLookingToTransition) {
    this.rootView = rootView;
    this.checkboxLookingToGrow = checkboxLookingToGrow;
    this.checkboxLookingToTransition = checkboxLookingToTransition;
    this.optionLookingToGrow = optionLookingToGrow;
    this.optionLookingToTransition = optionLookingToTransition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusinessContinuityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessContinuityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot forced to false lets LayoutInflater build layout params
    // from the parent without adding the view. The add happens below only on request, and then
    // parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_business_continuity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessContinuityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw below, with id still holding the id
    // that was not found. The return inside is reached only when all four views exist.
    missingId: {
      id = R.id.checkbox_looking_to_grow;
      CheckBox checkboxLookingToGrow = rootView.findViewById(id);
      if (checkboxLookingToGrow == null) {
        break missingId;
      }

      id = R.id.checkbox_looking_to_transition;
      CheckBox checkboxLookingToTransition = rootView.findViewById(id);
      if (checkboxLookingToTransition == null) {
        break missingId;
      }

      id = R.id.option_looking_to_grow;
      LinearLayout optionLookingToGrow = rootView.findViewById(id);
      if (optionLookingToGrow == null) {
        break missingId;
      }

      id = R.id.option_looking_to_transition;
      LinearLayout optionLookingToTransition = rootView.findViewById(id);
      if (optionLookingToTransition == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a tree whose root has another type fails here with a
      // ClassCastException rather than the missing-view error.
      return new FragmentBusinessContinuityBinding((LinearLayout) rootView,
          checkboxLookingToGrow, checkboxLookingToTransition, optionLookingToGrow,
          optionLookingToTransition);
    }
    // getResourceName turns the numeric id into its package:type/entry form; for example, a
    // missing grow check box is reported as an id entry named checkbox_looking_to_grow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
