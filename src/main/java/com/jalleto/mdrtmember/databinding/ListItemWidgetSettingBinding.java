/*
 * Wraps the list_item_widget_setting layout: a ConstraintLayout root holding a setting name text
 * and an image used as its radio button. inflate builds the views and passes the root to bind,
 * which checks both IDs and throws if either is missing.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;

public final class ListItemWidgetSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView settingName;

  @NonNull
  public final ImageView settingRadioButton;

  private ListItemWidgetSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView settingName, @NonNull ImageView settingRadioButton) {
    this.rootView = rootView;
    this.settingName = settingName;
    this.settingRadioButton = settingRadioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemWidgetSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemWidgetSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that root is the row view; attaching here would make inflate return
    // the parent.
    View root = inflater.inflate(R.layout.list_item_widget_setting, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemWidgetSettingBinding bind(@NonNull View rootView) {
    // Keeps the ID being checked for the error message below.
    int id;
    missingId: {
      // settingName is checked first, so if both views are missing only settingName is reported.
      id = R.id.settingName;
      TextView settingName = rootView.findViewById(id);
      if (settingName == null) {
        break missingId;
      }

      id = R.id.settingRadioButton;
      ImageView settingRadioButton = rootView.findViewById(id);
      if (settingRadioButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ListItemWidgetSettingBinding((ConstraintLayout) rootView, settingName,
          settingRadioButton);
    }
    // Turns the missing ID into its full resource name, e.g. one ending in id/settingRadioButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
