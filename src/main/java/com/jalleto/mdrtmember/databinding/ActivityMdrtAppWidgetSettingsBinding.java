/*
 * Binds the activity_mdrt_app_widget_settings layout: a ConstraintLayout root with a toolbar
 * FrameLayout, a back arrow image, a save TextView, a content label and a RecyclerView list.
 * Inflating builds the tree and calls bind, which resolves the five child IDs in a fixed order and
 * then constructs the binding; a missing ID stops the search at once and is reported by its
 * resource name.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;

public final class ActivityMdrtAppWidgetSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrowImage;

  /**
   * Held as a TextView, so whatever view has the saveButton ID must be a TextView or a subclass of
   * one.
   */
  @NonNull
  public final TextView saveButton;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView widgetContentLabel;

  /**
   * Only the RecyclerView itself is exposed; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView widgetSettingsList;

  private ActivityMdrtAppWidgetSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backArrowImage, @NonNull TextView saveButton,
      @NonNull FrameLayout toolbar, @NonNull TextView widgetContentLabel,
      @NonNull RecyclerView widgetSettingsList) {
    this.rootView = rootView;
    this.backArrowImage = backArrowImage;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
    this.widgetContentLabel = widgetContentLabel;
    this.widgetSettingsList = widgetSettingsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMdrtAppWidgetSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMdrtAppWidgetSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot stays false so the call returns
    // the layout's own root for bind, and attaching happens below if requested.
    View root = inflater.inflate(R.layout.activity_mdrt_app_widget_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMdrtAppWidgetSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run backArrowImage, saveButton, toolbar, widgetContentLabel, widgetSettingsList; if
    // two are missing, the message names the earlier one in that order, since the first break ends
    // the block.
    missingId: {
      id = R.id.backArrowImage;
      ImageView backArrowImage = rootView.findViewById(id);
      if (backArrowImage == null) {
        break missingId;
      }

      id = R.id.saveButton;
      TextView saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.widgetContentLabel;
      TextView widgetContentLabel = rootView.findViewById(id);
      if (widgetContentLabel == null) {
        break missingId;
      }

      id = R.id.widgetSettingsList;
      RecyclerView widgetSettingsList = rootView.findViewById(id);
      if (widgetSettingsList == null) {
        break missingId;
      }

      return new ActivityMdrtAppWidgetSettingsBinding((ConstraintLayout) rootView, backArrowImage,
          saveButton, toolbar, widgetContentLabel, widgetSettingsList);
    }
    // getResourceName turns the numeric ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
