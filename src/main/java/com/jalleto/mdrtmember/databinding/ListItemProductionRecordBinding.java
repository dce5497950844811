/*
 * Binds a production-record list item rooted in a ConstraintLayout. It exposes date, premium,
 * commission-fee and income values with their labels, a notes title and description, a divider, a
 * menu button and an info container. inflate only inflates the layout and calls bind, which runs
 * twelve findViewById lookups in a fixed order and constructs the instance only when all succeed.
 * The NullPointerException names the first absent id in that order, so once that one is fixed the
 * next absent id can surface.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;

public final class ListItemProductionRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commissionFee;

  @NonNull
  public final TextView commissionLabel;

  @NonNull
  public final TextView date;

  /**
   * Typed as plain View, so any view class under the divider id passes; bind checks only that it
   * is present.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView income;

  @NonNull
  public final TextView incomeLabel;

  /**
   * Framework ImageView, so the view under the menu_button id must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final TextView notesDescription;

  @NonNull
  public final TextView notesTitle;

  @NonNull
  public final TextView premium;

  @NonNull
  public final TextView premiumLabel;

  @NonNull
  public final LinearLayout productionInfoContainer;

  /**
   * The parameter order must match the call in bind: nine of these arguments share the TextView
   * type, so swapping two would still compile.
   */
  private ListItemProductionRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commissionFee, @NonNull TextView commissionLabel, @NonNull TextView date,
      @NonNull View divider, @NonNull TextView income, @NonNull TextView incomeLabel,
      @NonNull ImageView menuButton, @NonNull TextView notesDescription,
      @NonNull TextView notesTitle, @NonNull TextView premium, @NonNull TextView premiumLabel,
      @NonNull LinearLayout productionInfoContainer) {
    this.rootView = rootView;
    this.commissionFee = commissionFee;
    this.commissionLabel = commissionLabel;
    this.date = date;
    this.divider = divider;
    this.income = income;
    this.incomeLabel = incomeLabel;
    this.menuButton = menuButton;
    this.notesDescription = notesDescription;
    this.notesTitle = notesTitle;
    this.premium = premium;
    this.premiumLabel = premiumLabel;
    this.productionInfoContainer = productionInfoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProductionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProductionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout params. Attaching happens below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_production_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProductionRecordBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the exception.
    int id;
    missingId: {
      // The R.id names keep underscores while the fields are camelCase; commission_fee, for
      // example, fills commissionFee.
      id = R.id.commission_fee;
      TextView commissionFee = rootView.findViewById(id);
      if (commissionFee == null) {
        break missingId;
      }

      id = R.id.commission_label;
      TextView commissionLabel = rootView.findViewById(id);
      if (commissionLabel == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.income;
      TextView income = rootView.findViewById(id);
      if (income == null) {
        break missingId;
      }

      id = R.id.income_label;
      TextView incomeLabel = rootView.findViewById(id);
      if (incomeLabel == null) {
        break missingId;
      }

      id = R.id.menu_button;
      ImageView menuButton = rootView.findViewById(id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.notes_description;
      TextView notesDescription = rootView.findViewById(id);
      if (notesDescription == null) {
        break missingId;
      }

      id = R.id.notes_title;
      TextView notesTitle = rootView.findViewById(id);
      if (notesTitle == null) {
        break missingId;
      }

      id = R.id.premium;
      TextView premium = rootView.findViewById(id);
      if (premium == null) {
        break missingId;
      }

      id = R.id.premium_label;
      TextView premiumLabel = rootView.findViewById(id);
      if (premiumLabel == null) {
        break missingId;
      }

      id = R.id.productionInfoContainer;
      LinearLayout productionInfoContainer = rootView.findViewById(id);
      if (productionInfoContainer == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, and the root cast requires a
      // ConstraintLayout.
      return new ListItemProductionRecordBinding((ConstraintLayout) rootView, commissionFee,
          commissionLabel, date, divider, income, incomeLabel, menuButton, notesDescription,
          notesTitle, premium, premiumLabel, productionInfoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
