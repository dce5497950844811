/*
 * Wraps the views of the fragment_ideas_sets layout in typed fields. Both inflate overloads end in
 * bind, which looks up the spinner component, the ideas RecyclerView and the toolbar under the
 * root. bind also wraps the toolbar view in its own ToolbarDarkBinding. The constructor is
 * private, so bind is the only way to get an instance, and every field it sets is non-null.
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

public final class FragmentIdeasSetsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AnimatedSpinnerComponent componentAnimatedSpinner;

  @NonNull
  public final RecyclerView ideasList;

  /**
   * This is a nested binding built in bind from the view with id toolbar, not the toolbar view
   * itself.
   */
  @NonNull
  public final ToolbarDarkBinding toolbar;

  private FragmentIdeasSetsBinding(@NonNull FrameLayout rootView,
      @NonNull AnimatedSpinnerComponent componentAnimatedSpinner,
      @NonNull RecyclerView ideasList, @NonNull ToolbarDarkBinding toolbar) {
    this.rootView = rootView;
    this.componentAnimatedSpinner = componentAnimatedSpinner;
    this.ideasList = ideasList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdeasSetsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root gets no layout params from a container; the caller
    // must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdeasSetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added afterwards, so bind always
    // receives the inflated root rather than the parent. If attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_ideas_sets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdeasSetsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block with id still holding the id just tried,
    // so the code after it names exactly that view. A full success returns from inside the block
    // and never reaches the throw.
    missingId: {
      id = R.id.component_animated_spinner;
      AnimatedSpinnerComponent componentAnimatedSpinner = rootView.findViewById(id);
      if (componentAnimatedSpinner == null) {
        break missingId;
      }

      id = R.id.ideasList;
      RecyclerView ideasList = rootView.findViewById(id);
      if (ideasList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDarkBinding binding_toolbar = ToolbarDarkBinding.bind(toolbar);

      // The cast assumes the layout's root is a FrameLayout; any other root type fails here with
      // ClassCastException.
      return new FragmentIdeasSetsBinding((FrameLayout) rootView, componentAnimatedSpinner,
          ideasList, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
