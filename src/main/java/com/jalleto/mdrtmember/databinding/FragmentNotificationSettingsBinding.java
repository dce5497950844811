/*
 * Binds the notification-settings layout to typed fields, so callers reach its views without
 * repeated lookups. Callers either call inflate, which builds the view tree from
 * R.layout.fragment_notification_settings and hands it to bind, or call bind directly on a tree
 * they already have. bind resolves all twelve child views in a fixed order and builds the binding
 * only once every one is found, so each public field is non-null afterwards. getRoot returns the
 * FrameLayout that the lookups searched.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.settings.SettingsRow;

public final class FragmentNotificationSettingsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot. bind casts the given view
   * to FrameLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SettingsRow allNotificationsRow;

  @NonNull
  public final SettingsRow announcementsRow;

  @NonNull
  public final SettingsRow appUpdatesRow;

  @NonNull
  public final ImageView backArrowImage;

  @NonNull
  public final LinearLayout byTypeContainer;

  @NonNull
  public final SettingsRow contentRow;

  @NonNull
  public final SettingsRow followersRow;

  @NonNull
  public final SettingsRow inactivityRow;

  @NonNull
  public final RelativeLayout llTopbar;

  @NonNull
  public final SettingsRow productionTrackingRow;

  @NonNull
  public final SettingsRow responsesRow;

  @NonNull
  public final SettingsRow weeklyFocusRow;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * each argument is stored as given.
   */
  private FragmentNotificationSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull SettingsRow allNotificationsRow, @NonNull SettingsRow announcementsRow,
      @NonNull SettingsRow appUpdatesRow, @NonNull ImageView backArrowImage,
      @NonNull LinearLayout byTypeContainer, @NonNull SettingsRow contentRow,
      @NonNull SettingsRow followersRow, @NonNull SettingsRow inactivityRow,
      @NonNull RelativeLayout llTopbar, @NonNull SettingsRow productionTrackingRow,
      @NonNull SettingsRow responsesRow, @NonNull SettingsRow weeklyFocusRow) {
    this.rootView = rootView;
    this.allNotificationsRow = allNotificationsRow;
    this.announcementsRow = announcementsRow;
    this.appUpdatesRow = appUpdatesRow;
    this.backArrowImage = backArrowImage;
    this.byTypeContainer = byTypeContainer;
    this.contentRow = contentRow;
    this.followersRow = followersRow;
    this.inactivityRow = inactivityRow;
    this.llTopbar = llTopbar;
    this.productionTrackingRow = productionTrackingRow;
    this.responsesRow = responsesRow;
    this.weeklyFocusRow = weeklyFocusRow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root with the parent's
    // layout params without adding it, and makes the call return the layout's own root rather than
    // the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_notification_settings, parent, false);
    if (attachToParent) {
      // Precondition: when attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block and skips the return, so control falls to
    // the exception below with id still holding the id that was not found.
    missingId: {
      id = R.id.allNotificationsRow;
      SettingsRow allNotificationsRow = (SettingsRow) rootView.findViewById(id);
      if (allNotificationsRow == null) {
        break missingId;
      }

      id = R.id.announcementsRow;
      SettingsRow announcementsRow = (SettingsRow) rootView.findViewById(id);
      if (announcementsRow == null) {
        break missingId;
      }

      id = R.id.appUpdatesRow;
      SettingsRow appUpdatesRow = (SettingsRow) rootView.findViewById(id);
      if (appUpdatesRow == null) {
        break missingId;
      }

      id = R.id.backArrowImage;
      ImageView backArrowImage = (ImageView) rootView.findViewById(id);
      if (backArrowImage == null) {
        break missingId;
      }

      id = R.id.byTypeContainer;
      LinearLayout byTypeContainer = (LinearLayout) rootView.findViewById(id);
      if (byTypeContainer == null) {
        break missingId;
      }

      id = R.id.contentRow;
      SettingsRow contentRow = (SettingsRow) rootView.findViewById(id);
      if (contentRow == null) {
        break missingId;
      }

      id = R.id.followersRow;
      SettingsRow followersRow = (SettingsRow) rootView.findViewById(id);
      if (followersRow == null) {
        break missingId;
      }

      id = R.id.inactivityRow;
      SettingsRow inactivityRow = (SettingsRow) rootView.findViewById(id);
      if (inactivityRow == null) {
        break missingId;
      }

      id = R.id.ll_topbar;
      RelativeLayout llTopbar = (RelativeLayout) rootView.findViewById(id);
      if (llTopbar == null) {
        break missingId;
      }

      id = R.id.productionTrackingRow;
      SettingsRow productionTrackingRow = (SettingsRow) rootView.findViewById(id);
      if (productionTrackingRow == null) {
        break missingId;
      }

      id = R.id.responsesRow;
      SettingsRow responsesRow = (SettingsRow) rootView.findViewById(id);
      if (responsesRow == null) {
        break missingId;
      }

      id = R.id.weeklyFocusRow;
      SettingsRow weeklyFocusRow = (SettingsRow) rootView.findViewById(id);
      if (weeklyFocusRow == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have succeeded.
      return new FragmentNotificationSettingsBinding((FrameLayout) rootView, allNotificationsRow,
          announcementsRow, appUpdatesRow, backArrowImage, byTypeContainer, contentRow,
          followersRow, inactivityRow, llTopbar, productionTrackingRow, responsesRow,
          weeklyFocusRow);
    }
    // getResourceName turns the numeric id into its full resource name for the message. If the
    // lookup for backArrowImage fails, for example, the three rows before it were found and the
    // views after it were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever holds a binding with a null field, and the view reported
    // is the first missing one in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
