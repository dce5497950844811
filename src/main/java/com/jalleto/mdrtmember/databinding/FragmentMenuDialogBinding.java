/*
 * Holds typed references to the views of the fragment_menu_dialog layout, so callers need not look
 * them up again. Either inflate overload builds the view tree and hands its root to bind. bind
 * finds each required child by ID and passes them all to the private constructor, with the root
 * cast to ConstraintLayout. An instance exists only when every listed child was found; otherwise
 * bind throws, naming the first missing ID.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.component.AnimatedSpinnerComponent;

public final class FragmentMenuDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView browseTopicsTitle;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final AnimatedSpinnerComponent componentAnimatedSpinner;

  @NonNull
  public final LinearLayout menuOptionsContainer;

  /**
   * This is carbon.widget.TextView, not android.widget.TextView, so the view with this ID in the
   * layout must be of that type or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final carbon.widget.TextView papButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FlexboxLayout topicsContainer;

  private FragmentMenuDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView browseTopicsTitle, @NonNull ImageView closeButton,
      @NonNull AnimatedSpinnerComponent componentAnimatedSpinner,
      @NonNull LinearLayout menuOptionsContainer, @NonNull carbon.widget.TextView papButton,
      @NonNull Toolbar toolbar, @NonNull FlexboxLayout topicsContainer) {
    this.rootView = rootView;
    this.browseTopicsTitle = browseTopicsTitle;
    this.closeButton = closeButton;
    this.componentAnimatedSpinner = componentAnimatedSpinner;
    this.menuOptionsContainer = menuOptionsContainer;
    this.papButton = papButton;
    this.toolbar = toolbar;
    this.topicsContainer = topicsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params, and attaching is done by
    // hand below, so bind gets the inflated root rather than the parent; attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_menu_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are looked up in field order, and id is reassigned before each lookup, so after a break
   * it holds the ID that was not found; for example, if closeButton is absent the block exits with
   * id equal to R.id.closeButton and the later views are never checked.
   */
  @NonNull
  public static FragmentMenuDialogBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.browseTopicsTitle;
      TextView browseTopicsTitle = rootView.findViewById(id);
      if (browseTopicsTitle == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.componentAnimatedSpinner;
      AnimatedSpinnerComponent componentAnimatedSpinner = rootView.findViewById(id);
      if (componentAnimatedSpinner == null) {
        break missingId;
      }

      id = R.id.menuOptionsContainer;
      LinearLayout menuOptionsContainer = rootView.findViewById(id);
      if (menuOptionsContainer == null) {
        break missingId;
      }

      id = R.id.papButton;
      carbon.widget.TextView papButton = rootView.findViewById(id);
      if (papButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topicsContainer;
      FlexboxLayout topicsContainer = rootView.findViewById(id);
      if (topicsContainer == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; a root of another type throws
      // ClassCastException here even when all children were found.
      return new FragmentMenuDialogBinding((ConstraintLayout) rootView, browseTopicsTitle,
          closeButton, componentAnimatedSpinner, menuOptionsContainer, papButton, toolbar,
          topicsContainer);
    }
    // Converts the numeric ID into its full resource name, one ending in id/closeButton for
    // instance, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
