/*
 * Gives typed access to the guides screen's views: a loading spinner, a RecyclerView list and an
 * included toolbar, which is held as its own ToolbarDarkBinding. Both inflate overloads end in
 * bind, which looks each view up once and keeps it in a final field, so later code needs no
 * repeated lookups.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.component.AnimatedSpinnerComponent;

public final class FragmentGuidesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AnimatedSpinnerComponent componentAnimatedSpinner;

  @NonNull
  public final RecyclerView guidesList;

  @NonNull
  public final ToolbarDarkBinding toolbar;

  private FragmentGuidesBinding(@NonNull FrameLayout rootView,
      @NonNull AnimatedSpinnerComponent componentAnimatedSpinner,
      @NonNull RecyclerView guidesList, @NonNull ToolbarDarkBinding toolbar) {
    this.rootView = rootView;
    this.componentAnimatedSpinner = componentAnimatedSpinner;
    this.guidesList = guidesList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuidesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuidesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the root's layout params be resolved during inflation. Attaching is
    // done below, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_guides, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuidesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.componentAnimatedSpinner;
      AnimatedSpinnerComponent componentAnimatedSpinner = rootView.findViewById(id);
      if (componentAnimatedSpinner == null) {
        break missingId;
      }

      id = R.id.guidesList;
      RecyclerView guidesList = rootView.findViewById(id);
      if (guidesList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar id marks an included layout, so it is wrapped in a nested binding rather than
      // kept as a plain View.
      ToolbarDarkBinding binding_toolbar = ToolbarDarkBinding.bind(toolbar);

      // The root passed to bind must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentGuidesBinding((FrameLayout) rootView, componentAnimatedSpinner, guidesList,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
