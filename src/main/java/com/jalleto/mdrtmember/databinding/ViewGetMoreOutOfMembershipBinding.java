/*
 * Wraps the view tree of the view_get_more_out_of_membership layout, holding typed references to
 * its root FrameLayout and sixteen child views looked up by id. Either inflate overload creates
 * the tree and passes it to bind, and bind can also be called directly on a tree inflated
 * elsewhere. bind finds every required child in a fixed order and builds the binding only if all
 * of them are present. A missing child ends the lookup at once with a NullPointerException naming
 * that child's resource name. Once built, every field is final and non-null, so callers read the
 * views without further lookups or null checks.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.component.AnimatedSpinnerComponent;

public final class ViewGetMoreOutOfMembershipBinding implements ViewBinding {
  /**
   * The top of the inflated tree is kept private and exposed only through getRoot, which returns
   * it typed as FrameLayout under the ViewBinding contract.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout cardsContainer;

  @NonNull
  public final AnimatedSpinnerComponent componentAnimatedSpinner;

  @NonNull
  public final TextView getMoreMembershipLabel;

  @NonNull
  public final View profileSetupDivider;

  @NonNull
  public final TextView savedCheckMark;

  @NonNull
  public final ConstraintLayout setupContainer;

  @NonNull
  public final TextView stepCount;

  @NonNull
  public final LinearLayout stepCountContainer;

  @NonNull
  public final ImageView stepFive;

  @NonNull
  public final ImageView stepFour;

  @NonNull
  public final ImageView stepOne;

  @NonNull
  public final ImageView stepSeven;

  @NonNull
  public final ImageView stepSix;

  @NonNull
  public final ImageView stepThree;

  @NonNull
  public final ImageView stepTwo;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Private, so bind is the only way in. bind has already null-checked each argument, which is
   * what makes the NonNull annotations on the fields hold.
   */
  private ViewGetMoreOutOfMembershipBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout cardsContainer,
      @NonNull AnimatedSpinnerComponent componentAnimatedSpinner,
      @NonNull TextView getMoreMembershipLabel, @NonNull View profileSetupDivider,
      @NonNull TextView savedCheckMark, @NonNull ConstraintLayout setupContainer,
      @NonNull TextView stepCount, @NonNull LinearLayout stepCountContainer,
      @NonNull ImageView stepFive, @NonNull ImageView stepFour, @NonNull ImageView stepOne,
      @NonNull ImageView stepSeven, @NonNull ImageView stepSix, @NonNull ImageView stepThree,
      @NonNull ImageView stepTwo, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.cardsContainer = cardsContainer;
    this.componentAnimatedSpinner = componentAnimatedSpinner;
    this.getMoreMembershipLabel = getMoreMembershipLabel;
    this.profileSetupDivider = profileSetupDivider;
    this.savedCheckMark = savedCheckMark;
    this.setupContainer = setupContainer;
    this.stepCount = stepCount;
    this.stepCountContainer = stepCountContainer;
    this.stepFive = stepFive;
    this.stepFour = stepFour;
    this.stepOne = stepOne;
    this.stepSeven = stepSeven;
    this.stepSix = stepSix;
    this.stepThree = stepThree;
    this.stepTwo = stepTwo;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGetMoreOutOfMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGetMoreOutOfMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, even when attachToParent is true. The returned view is
    // therefore the layout's own root rather than the parent, which lets the cast to FrameLayout
    // in bind succeed. The parent is still passed to the inflater so its LayoutParams are built
    // from the root's attributes.
    View root = inflater.inflate(R.layout.view_get_more_out_of_membership, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are looked up in the listed order, and the first one not found decides the error. For
   * example, if stepCount and stepTwo are both absent, id still holds R.id.stepCount when the
   * block is left, so only stepCount is named and the later lookups never run.
   */
  @NonNull
  public static ViewGetMoreOutOfMembershipBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cardsContainer;
      ConstraintLayout cardsContainer = rootView.findViewById(id);
      if (cardsContainer == null) {
        break missingId;
      }

      id = R.id.componentAnimatedSpinner;
      AnimatedSpinnerComponent componentAnimatedSpinner = rootView.findViewById(id);
      if (componentAnimatedSpinner == null) {
        break missingId;
      }

      id = R.id.getMoreMembershipLabel;
      TextView getMoreMembershipLabel = rootView.findViewById(id);
      if (getMoreMembershipLabel == null) {
        break missingId;
      }

      id = R.id.profileSetupDivider;
      View profileSetupDivider = rootView.findViewById(id);
      if (profileSetupDivider == null) {
        break missingId;
      }

      id = R.id.savedCheckMark;
      TextView savedCheckMark = rootView.findViewById(id);
      if (savedCheckMark == null) {
        break missingId;
      }

      id = R.id.setupContainer;
      ConstraintLayout setupContainer = rootView.findViewById(id);
      if (setupContainer == null) {
        break missingId;
      }

      id = R.id.stepCount;
      TextView stepCount = rootView.findViewById(id);
      if (stepCount == null) {
        break missingId;
      }

      id = R.id.stepCountContainer;
      LinearLayout stepCountContainer = rootView.findViewById(id);
      if (stepCountContainer == null) {
        break missingId;
      }

      id = R.id.stepFive;
      ImageView stepFive = rootView.findViewById(id);
      if (stepFive == null) {
        break missingId;
      }

      id = R.id.stepFour;
      ImageView stepFour = rootView.findViewById(id);
      if (stepFour == null) {
        break missingId;
      }

      id = R.id.stepOne;
      ImageView stepOne = rootView.findViewById(id);
      if (stepOne == null) {
        break missingId;
      }

      id = R.id.stepSeven;
      ImageView stepSeven = rootView.findViewById(id);
      if (stepSeven == null) {
        break missingId;
      }

      id = R.id.stepSix;
      ImageView stepSix = rootView.findViewById(id);
      if (stepSix == null) {
        break missingId;
      }

      id = R.id.stepThree;
      ImageView stepThree = rootView.findViewById(id);
      if (stepThree == null) {
        break missingId;
      }

      id = R.id.stepTwo;
      ImageView stepTwo = rootView.findViewById(id);
      if (stepTwo == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = rootView.findViewById(id);
      if (viewFlipper == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The cast assumes the root is a FrameLayout;
      // a root of any other type fails with ClassCastException instead of the missing-view error.
      return new ViewGetMoreOutOfMembershipBinding((FrameLayout) rootView, cardsContainer,
          componentAnimatedSpinner, getMoreMembershipLabel, profileSetupDivider, savedCheckMark,
          setupContainer, stepCount, stepCountContainer, stepFive, stepFour, stepOne, stepSeven,
          stepSix, stepThree, stepTwo, viewFlipper);
    }
    // Turns the numeric id into its resource name, so the message names the view rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
