/*
 * Holds direct references to the views of the production tracker layout: a ConstraintLayout root
 * with a toolbar, three progress bars with their texts and containers, a list, an add button and
 * an empty-list text. The static inflate methods build the layout and pass its root to bind. bind
 * finds each required view by id and hands all of them to the private constructor, after which
 * callers read the public fields and getRoot. The binding sets no view contents itself; whatever
 * code holds it fills and updates the views.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.component.AnimatedSpinnerComponent;

public final class FragmentProductionTrackerBinding implements ViewBinding {
  /**
   * The root passed to bind, kept as a ConstraintLayout because bind casts it to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addButton;

  @NonNull
  public final ImageView backArrowImage;

  @NonNull
  public final LinearLayout commissionFeeContainer;

  @NonNull
  public final ProgressBar commissionProgressBar;

  @NonNull
  public final TextView commissionText;

  @NonNull
  public final AnimatedSpinnerComponent componentAnimatedSpinner;

  @NonNull
  public final TextView emptyListTextView;

  @NonNull
  public final LinearLayout incomeContainer;

  @NonNull
  public final ProgressBar incomeProgressBar;

  @NonNull
  public final TextView incomeText;

  @NonNull
  public final LinearLayout premiumContainer;

  @NonNull
  public final ProgressBar premiumProgressBar;

  @NonNull
  public final TextView premiumText;

  @NonNull
  public final LinearLayout productionInfoContainer;

  @NonNull
  public final RecyclerView productionTrackerList;

  @NonNull
  public final TextView productionTrackingDescription;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentProductionTrackerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addButton, @NonNull ImageView backArrowImage,
      @NonNull LinearLayout commissionFeeContainer, @NonNull ProgressBar commissionProgressBar,
      @NonNull TextView commissionText, @NonNull AnimatedSpinnerComponent componentAnimatedSpinner,
      @NonNull TextView emptyListTextView, @NonNull LinearLayout incomeContainer,
      @NonNull ProgressBar incomeProgressBar, @NonNull TextView incomeText,
      @NonNull LinearLayout premiumContainer, @NonNull ProgressBar premiumProgressBar,
      @NonNull TextView premiumText, @NonNull LinearLayout productionInfoContainer,
      @NonNull RecyclerView productionTrackerList, @NonNull TextView productionTrackingDescription,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.backArrowImage = backArrowImage;
    this.commissionFeeContainer = commissionFeeContainer;
    this.commissionProgressBar = commissionProgressBar;
    this.commissionText = commissionText;
    this.componentAnimatedSpinner = componentAnimatedSpinner;
    this.emptyListTextView = emptyListTextView;
    this.incomeContainer = incomeContainer;
    this.incomeProgressBar = incomeProgressBar;
    this.incomeText = incomeText;
    this.premiumContainer = premiumContainer;
    this.premiumProgressBar = premiumProgressBar;
    this.premiumText = premiumText;
    this.productionInfoContainer = productionInfoContainer;
    this.productionTrackerList = productionTrackerList;
    this.productionTrackingDescription = productionTrackingDescription;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductionTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached, and its layout attributes have no container
    // to apply to until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductionTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so inflate returns the layout root itself rather
    // than the parent, and attaching is done by hand below. Passing attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_production_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductionTrackerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: the first lookup that returns null breaks out with id still holding that
    // view's id and skips the remaining lookups. Only the first missing view in this order is
    // reported.
    missingId: {
      id = R.id.addButton;
      // findViewById is generic, so its result is cast to the declared type on assignment. A view
      // of another class under this id throws ClassCastException instead of breaking out.
      TextView addButton = rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.backArrowImage;
      ImageView backArrowImage = rootView.findViewById(id);
      if (backArrowImage == null) {
        break missingId;
      }

      id = R.id.commissionFeeContainer;
      LinearLayout commissionFeeContainer = rootView.findViewById(id);
      if (commissionFeeContainer == null) {
        break missingId;
      }

      id = R.id.commissionProgressBar;
      ProgressBar commissionProgressBar = rootView.findViewById(id);
      if (commissionProgressBar == null) {
        break missingId;
      }

      id = R.id.commissionText;
      TextView commissionText = rootView.findViewById(id);
      if (commissionText == null) {
        break missingId;
      }

      id = R.id.componentAnimatedSpinner;
      // The view under this id has to be the app's AnimatedSpinnerComponent or a subclass of it,
      // or the assignment cast fails.
      AnimatedSpinnerComponent componentAnimatedSpinner = rootView.findViewById(id);
      if (componentAnimatedSpinner == null) {
        break missingId;
      }

      id = R.id.emptyListTextView;
      TextView emptyListTextView = rootView.findViewById(id);
      if (emptyListTextView == null) {
        break missingId;
      }

      id = R.id.incomeContainer;
      LinearLayout incomeContainer = rootView.findViewById(id);
      if (incomeContainer == null) {
        break missingId;
      }

      id = R.id.incomeProgressBar;
      ProgressBar incomeProgressBar = rootView.findViewById(id);
      if (incomeProgressBar == null) {
        break missingId;
      }

      id = R.id.incomeText;
      TextView incomeText = rootView.findViewById(id);
      if (incomeText == null) {
        break missingId;
      }

      id = R.id.premiumContainer;
      LinearLayout premiumContainer = rootView.findViewById(id);
      if (premiumContainer == null) {
        break missingId;
      }

      id = R.id.premiumProgressBar;
      ProgressBar premiumProgressBar = rootView.findViewById(id);
      if (premiumProgressBar == null) {
        break missingId;
      }

      id = R.id.premiumText;
      TextView premiumText = rootView.findViewById(id);
      if (premiumText == null) {
        break missingId;
      }

      id = R.id.productionInfoContainer;
      LinearLayout productionInfoContainer = rootView.findViewById(id);
      if (productionInfoContainer == null) {
        break missingId;
      }

      id = R.id.productionTrackerList;
      RecyclerView productionTrackerList = rootView.findViewById(id);
      if (productionTrackerList == null) {
        break missingId;
      }

      id = R.id.productionTrackingDescription;
      TextView productionTrackingDescription = rootView.findViewById(id);
      if (productionTrackingDescription == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind is given a view that is not a
      // ConstraintLayout, even when every child was found.
      return new FragmentProductionTrackerBinding((ConstraintLayout) rootView, addButton,
          backArrowImage, commissionFeeContainer, commissionProgressBar, commissionText,
          componentAnimatedSpinner, emptyListTextView, incomeContainer, incomeProgressBar,
          incomeText, premiumContainer, premiumProgressBar, premiumText, productionInfoContainer,
          productionTrackerList, productionTrackingDescription, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and
    // throws Resources.NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
