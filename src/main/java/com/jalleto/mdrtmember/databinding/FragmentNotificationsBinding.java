/*
 * Wraps the notifications layout so callers get its two image views, a linear layout, a relative
 * layout and a RecyclerView as typed non-null fields. inflate builds the tree and passes it to
 * bind, and bind can also be called on an existing tree. Five children are looked up by id, while
 * notificationsFragmentLayout is the root itself, so that field and getRoot return the same
 * FrameLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;

public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgBackArrow;

  @NonNull
  public final LinearLayout llEmptyState;

  @NonNull
  public final RelativeLayout llTopbar;

  @NonNull
  public final ImageView notificationSettings;

  /**
   * Same object as rootView; bind fills it from the root rather than by an id lookup.
   */
  @NonNull
  public final FrameLayout notificationsFragmentLayout;

  @NonNull
  public final RecyclerView rvNotifications;

  private FragmentNotificationsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgBackArrow, @NonNull LinearLayout llEmptyState,
      @NonNull RelativeLayout llTopbar, @NonNull ImageView notificationSettings,
      @NonNull FrameLayout notificationsFragmentLayout, @NonNull RecyclerView rvNotifications) {
    this.rootView = rootView;
    this.imgBackArrow = imgBackArrow;
    this.llEmptyState = llEmptyState;
    this.llTopbar = llTopbar;
    this.notificationSettings = notificationSettings;
    this.notificationsFragmentLayout = notificationsFragmentLayout;
    this.rvNotifications = rvNotifications;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, is returned for bind, while
    // parent still supplies the layout params. Attaching happens below, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A lookup failure breaks out here and falls through to the exception, with id set to the view
    // that was missing.
    missingId: {
      id = R.id.img_back_arrow;
      ImageView imgBackArrow = (ImageView) rootView.findViewById(id);
      if (imgBackArrow == null) {
        break missingId;
      }

      id = R.id.ll_empty_state;
      LinearLayout llEmptyState = (LinearLayout) rootView.findViewById(id);
      if (llEmptyState == null) {
        break missingId;
      }

      id = R.id.ll_topbar;
      RelativeLayout llTopbar = (RelativeLayout) rootView.findViewById(id);
      if (llTopbar == null) {
        break missingId;
      }

      id = R.id.notification_settings;
      ImageView notificationSettings = (ImageView) rootView.findViewById(id);
      if (notificationSettings == null) {
        break missingId;
      }

      // The root is cast here, before the RecyclerView lookup, so a root that is not a FrameLayout
      // throws ClassCastException before any missing-view error from rv_notifications. id is not
      // changed because no lookup happens.
      FrameLayout notificationsFragmentLayout = (FrameLayout) rootView;

      id = R.id.rv_notifications;
      RecyclerView rvNotifications = (RecyclerView) rootView.findViewById(id);
      if (rvNotifications == null) {
        break missingId;
      }

      return new FragmentNotificationsBinding((FrameLayout) rootView, imgBackArrow, llEmptyState,
          llTopbar, notificationSettings, notificationsFragmentLayout, rvNotifications);
    }
    // Turns the failed id into its resource name, so the message names the layout entry rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
