/*
 * Binds the fragment_notification_permission layout, whose root is a FrameLayout, to typed fields
 * for its back arrow, top bar, settings button and the root itself. The inflate methods inflate
 * the layout unattached and defer to bind. bind finds the child views by ID and throws with the
 * name of the first one it cannot find.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import carbon.widget.Button;

import com.jalleto.mdrtmember.R;

public final class FragmentNotificationPermissionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backArrowImage;

  @NonNull
  public final RelativeLayout llTopbar;

  /**
   * The same object as rootView. bind takes it from the root rather than looking it up by ID.
   */
  @NonNull
  public final FrameLayout notificationsPermissionLayout;

  /**
   * Button is the carbon widget class from the imports. The view under openSettingsButton must be
   * of that class, or assigning the lookup result fails with ClassCastException.
   */
  @NonNull
  public final Button openSettingsButton;

  private FragmentNotificationPermissionBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backArrowImage, @NonNull RelativeLayout llTopbar,
      @NonNull FrameLayout notificationsPermissionLayout, @NonNull Button openSettingsButton) {
    this.rootView = rootView;
    this.backArrowImage = backArrowImage;
    this.llTopbar = llTopbar;
    this.notificationsPermissionLayout = notificationsPermissionLayout;
    this.openSettingsButton = openSettingsButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, since addView is called on
   * it.
   */
  @NonNull
  public static FragmentNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than the parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.fragment_notification_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationPermissionBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id still set to the failed lookup, and the code after the
    // block throws.
    missingId: {
      id = R.id.back_arrow_image;
      ImageView backArrowImage = rootView.findViewById(id);
      if (backArrowImage == null) {
        break missingId;
      }

      id = R.id.ll_topbar;
      RelativeLayout llTopbar = rootView.findViewById(id);
      if (llTopbar == null) {
        break missingId;
      }

      // This step has no lookup and no null check, because the view is the root itself. A root
      // that is not a FrameLayout fails here with ClassCastException, before openSettingsButton is
      // looked up.
      FrameLayout notificationsPermissionLayout = (FrameLayout) rootView;

      id = R.id.openSettingsButton;
      Button openSettingsButton = rootView.findViewById(id);
      if (openSettingsButton == null) {
        break missingId;
      }

      return new FragmentNotificationPermissionBinding((FrameLayout) rootView, backArrowImage,
          llTopbar, notificationsPermissionLayout, openSettingsButton);
    }
    // Converts the failed ID into its full package:type/entry name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
