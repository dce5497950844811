/*
 * Binds the track_production_card layout, a ConstraintLayout holding twelve required children: six
 * text views, two dividers, a legend container, a gauge, a spinner and a button. Both inflate
 * overloads end in bind, which looks the children up in field order and throws naming the first
 * one absent, so a returned binding has every field set. The fields are final and public, so
 * callers read them directly and the binding holds no other state.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import carbon.widget.Button;

import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.profile.views.GuageView;

public final class TrackProductionCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cotReqText;

  @NonNull
  public final TextView currentAmount;

  /**
   * Declared as plain View, as is headerDivider, so any view class at this id satisfies bind; only
   * its presence is checked, never its type.
   */
  @NonNull
  public final View footerDivider;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final TextView lastYearAmount;

  @NonNull
  public final TextView qualificationReqText;

  @NonNull
  public final TextView totReqText;

  /**
   * This is android.widget.LinearLayout, unlike the carbon widget LinearLayout used by other
   * bindings in this package, so the layout must use the platform class or a subclass here.
   */
  @NonNull
  public final LinearLayout trackProductionLegendContainer;

  @NonNull
  public final GuageView trackerGuage;

  @NonNull
  public final Spinner trackerSpinner;

  /**
   * Button is the carbon widget Button, not android.widget.Button; a view of another class at
   * updateProductionButton throws ClassCastException in bind.
   */
  @NonNull
  public final Button updateProductionButton;

  /**
   * Typed as TextView, so any TextView subclass at this id binds.
   */
  @NonNull
  public final TextView viewProductionTrackerButton;

  private TrackProductionCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cotReqText, @NonNull TextView currentAmount, @NonNull View footerDivider,
      @NonNull View headerDivider, @NonNull TextView lastYearAmount,
      @NonNull TextView qualificationReqText, @NonNull TextView totReqText,
      @NonNull LinearLayout trackProductionLegendContainer, @NonNull GuageView trackerGuage,
      @NonNull Spinner trackerSpinner, @NonNull Button updateProductionButton,
      @NonNull TextView viewProductionTrackerButton) {
    this.rootView = rootView;
    this.cotReqText = cotReqText;
    this.currentAmount = currentAmount;
    this.footerDivider = footerDivider;
    this.headerDivider = headerDivider;
    this.lastYearAmount = lastYearAmount;
    this.qualificationReqText = qualificationReqText;
    this.totReqText = totReqText;
    this.trackProductionLegendContainer = trackProductionLegendContainer;
    this.trackerGuage = trackerGuage;
    this.trackerSpinner = trackerSpinner;
    this.updateProductionButton = updateProductionButton;
    this.viewProductionTrackerButton = viewProductionTrackerButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackProductionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackProductionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned root as the card itself; attaching to the parent by hand below
    // still gives the parent the view when asked.
    View root = inflater.inflate(R.layout.track_production_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackProductionCardBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named below.
    int id;
    // Twelve lookups run in field order and the first null breaks out, so if several ids are
    // missing, restoring the reported one only reveals the next on the following run.
    missingId: {
      id = R.id.cotReqText;
      TextView cotReqText = rootView.findViewById(id);
      if (cotReqText == null) {
        break missingId;
      }

      id = R.id.current_amount;
      TextView currentAmount = rootView.findViewById(id);
      if (currentAmount == null) {
        break missingId;
      }

      id = R.id.footerDivider;
      View footerDivider = rootView.findViewById(id);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.headerDivider;
      View headerDivider = rootView.findViewById(id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.last_year_amount;
      TextView lastYearAmount = rootView.findViewById(id);
      if (lastYearAmount == null) {
        break missingId;
      }

      id = R.id.qualificationReqText;
      TextView qualificationReqText = rootView.findViewById(id);
      if (qualificationReqText == null) {
        break missingId;
      }

      id = R.id.totReqText;
      TextView totReqText = rootView.findViewById(id);
      if (totReqText == null) {
        break missingId;
      }

      id = R.id.trackProductionLegendContainer;
      LinearLayout trackProductionLegendContainer = rootView.findViewById(id);
      if (trackProductionLegendContainer == null) {
        break missingId;
      }

      id = R.id.trackerGuage;
      // The assignment throws ClassCastException if the view at trackerGuage is not a GuageView.
      GuageView trackerGuage = rootView.findViewById(id);
      if (trackerGuage == null) {
        break missingId;
      }

      id = R.id.trackerSpinner;
      Spinner trackerSpinner = rootView.findViewById(id);
      if (trackerSpinner == null) {
        break missingId;
      }

      id = R.id.updateProductionButton;
      Button updateProductionButton = rootView.findViewById(id);
      if (updateProductionButton == null) {
        break missingId;
      }

      id = R.id.viewProductionTrackerButton;
      TextView viewProductionTrackerButton = rootView.findViewById(id);
      if (viewProductionTrackerButton == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; several are TextViews, so a
      // swapped pair would still compile and wire the wrong view to a field.
      return new TrackProductionCardBinding((ConstraintLayout) rootView, cotReqText, currentAmount,
          footerDivider, headerDivider, lastYearAmount, qualificationReqText, totReqText,
          trackProductionLegendContainer, trackerGuage, trackerSpinner, updateProductionButton,
          viewProductionTrackerButton);
    }
    // getResourceName turns the numeric id into its full name, for example the package followed by
    // :id/trackerSpinner, which the exception message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
