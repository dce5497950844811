/*
 * Holds references to the views of the updated production tracker layout: three goal texts with
 * their progress bars, a finish button, a header container, a title and a subheader. inflate
 * builds the layout and passes its root to bind. bind looks up each required view by id and gives
 * them to the private constructor; callers then use the public fields and getRoot. Several views
 * are classes from the carbon widget library, so the layout has to declare those exact classes for
 * the lookups to succeed.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import carbon.widget.Button;

import com.jalleto.mdrtmember.R;

public final class FragmentProductionTrackerUpdatedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commissionFeeGoal;

  @NonNull
  public final ProgressBar commissionProgressBar;

  /**
   * This is carbon.widget.Button from the import, not android.widget.Button, and the view found
   * under finishButton has to be that class.
   */
  @NonNull
  public final Button finishButton;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final TextView incomeGoal;

  @NonNull
  public final ProgressBar incomeProgressBar;

  @NonNull
  public final TextView premiumMethodGoal;

  @NonNull
  public final ProgressBar premiumProgressBar;

  /**
   * Fully qualified because LinearLayout in this file already means android.widget.LinearLayout,
   * the type of headerContainer.
   */
  @NonNull
  public final carbon.widget.LinearLayout productionInfoContainer;

  @NonNull
  public final TextView subheader;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance is built by bind with all twelve references non-null.
   */
  private FragmentProductionTrackerUpdatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commissionFeeGoal, @NonNull ProgressBar commissionProgressBar,
      @NonNull Button finishButton, @NonNull LinearLayout headerContainer,
      @NonNull TextView incomeGoal, @NonNull ProgressBar incomeProgressBar,
      @NonNull TextView premiumMethodGoal, @NonNull ProgressBar premiumProgressBar,
      @NonNull carbon.widget.LinearLayout productionInfoContainer, @NonNull TextView subheader,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.commissionFeeGoal = commissionFeeGoal;
    this.commissionProgressBar = commissionProgressBar;
    this.finishButton = finishButton;
    this.headerContainer = headerContainer;
    this.incomeGoal = incomeGoal;
    this.incomeProgressBar = incomeProgressBar;
    this.premiumMethodGoal = premiumMethodGoal;
    this.premiumProgressBar = premiumProgressBar;
    this.productionInfoContainer = productionInfoContainer;
    this.subheader = subheader;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductionTrackerUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductionTrackerUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root. Attaching happens afterward and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_production_tracker_updated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductionTrackerUpdatedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id still set to that view's id, and the views after it
    // are not checked.
    missingId: {
      id = R.id.commissionFeeGoal;
      TextView commissionFeeGoal = rootView.findViewById(id);
      if (commissionFeeGoal == null) {
        break missingId;
      }

      id = R.id.commissionProgressBar;
      ProgressBar commissionProgressBar = rootView.findViewById(id);
      if (commissionProgressBar == null) {
        break missingId;
      }

      id = R.id.finishButton;
      // The cast to carbon.widget.Button on assignment throws ClassCastException if the layout
      // holds a different button class under this id.
      Button finishButton = rootView.findViewById(id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      LinearLayout headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.incomeGoal;
      TextView incomeGoal = rootView.findViewById(id);
      if (incomeGoal == null) {
        break missingId;
      }

      id = R.id.incomeProgressBar;
      ProgressBar incomeProgressBar = rootView.findViewById(id);
      if (incomeProgressBar == null) {
        break missingId;
      }

      id = R.id.premiumMethodGoal;
      TextView premiumMethodGoal = rootView.findViewById(id);
      if (premiumMethodGoal == null) {
        break missingId;
      }

      id = R.id.premiumProgressBar;
      ProgressBar premiumProgressBar = rootView.findViewById(id);
      if (premiumProgressBar == null) {
        break missingId;
      }

      id = R.id.productionInfoContainer;
      carbon.widget.LinearLayout productionInfoContainer = rootView.findViewById(id);
      if (productionInfoContainer == null) {
        break missingId;
      }

      id = R.id.subheader;
      TextView subheader = rootView.findViewById(id);
      if (subheader == null) {
        break missingId;
      }

      // This id comes from carbon.R, the carbon library's resources, not from the app's R, so the
      // layout's title view has to use that id.
      id = carbon.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a ConstraintLayout.
      return new FragmentProductionTrackerUpdatedBinding((ConstraintLayout) rootView,
          commissionFeeGoal, commissionProgressBar, finishButton, headerContainer, incomeGoal,
          incomeProgressBar, premiumMethodGoal, premiumProgressBar, productionInfoContainer,
          subheader, title);
    }
    // The numeric id of the first missing view is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
