/*
 * Wraps the fragment_responses layout, whose root is a ConstraintLayout, in an object that exposes
 * its toolbar, back arrow, new button, responses list, empty-list text and spinner as typed final
 * fields. Callers create it through inflate, which inflates the layout and hands the root to bind,
 * or call bind directly on a view that is already inflated. bind looks up the six views in a fixed
 * order. It either returns a complete binding or throws a NullPointerException naming the first id
 * it could not find.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.component.AnimatedSpinnerComponent;

public final class FragmentResponsesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrowImage;

  @NonNull
  public final AnimatedSpinnerComponent componentAnimatedSpinner;

  @NonNull
  public final TextView emptyListTextView;

  @NonNull
  public final TextView newButton;

  @NonNull
  public final RecyclerView responsesList;

  @NonNull
  public final RelativeLayout toolbar;

  private FragmentResponsesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backArrowImage,
      @NonNull AnimatedSpinnerComponent componentAnimatedSpinner,
      @NonNull TextView emptyListTextView, @NonNull TextView newButton,
      @NonNull RecyclerView responsesList, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.backArrowImage = backArrowImage;
    this.componentAnimatedSpinner = componentAnimatedSpinner;
    this.emptyListTextView = emptyListTextView;
    this.newButton = newButton;
    this.responsesList = responsesList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResponsesBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached root: there is no parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResponsesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. Attaching, when requested, happens through
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_responses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResponsesBinding bind(@NonNull View rootView) {
    int id;
    // Each branch that finds null breaks out of this labeled block to the error path below,
    // skipping the constructor. Only a run in which all six views are found reaches the return.
    missingId: {
      id = R.id.back_arrow_image;
      // findViewById searches rootView and its descendants and returns the view typed as the local
      // variable, so a view with this id but a different class fails with ClassCastException.
      ImageView backArrowImage = rootView.findViewById(id);
      if (backArrowImage == null) {
        break missingId;
      }

      id = R.id.component_animated_spinner;
      AnimatedSpinnerComponent componentAnimatedSpinner = rootView.findViewById(id);
      if (componentAnimatedSpinner == null) {
        break missingId;
      }

      id = R.id.empty_list_text_view;
      TextView emptyListTextView = rootView.findViewById(id);
      if (emptyListTextView == null) {
        break missingId;
      }

      id = R.id.newButton;
      TextView newButton = rootView.findViewById(id);
      if (newButton == null) {
        break missingId;
      }

      id = R.id.responsesList;
      RecyclerView responsesList = rootView.findViewById(id);
      if (responsesList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragmentResponsesBinding((ConstraintLayout) rootView, backArrowImage,
          componentAnimatedSpinner, emptyListTextView, newButton, responsesList, toolbar);
    }
    // Example: if responsesList is absent, id still holds R.id.responsesList when control arrives
    // here, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
