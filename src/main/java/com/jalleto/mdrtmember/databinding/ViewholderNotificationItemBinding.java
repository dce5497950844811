/*
 * Binds the viewholder_notification_item layout: a LinearLayout root with an avatar image, an
 * image holder LinearLayout, a FrameLayout, a Space, a dot view and text views for initials,
 * description and age. The inflate overloads create the tree without attaching it, attach it when
 * asked, and pass it to bind. bind finds the eight children in a fixed order and stores them in
 * final fields. If a child is missing, it fails with a NullPointerException naming the first
 * missing id.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import carbon.widget.ImageView;

import com.jalleto.mdrtmember.R;

/**
 * View binding for the viewholder_notification_item layout.
 */
public final class ViewholderNotificationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a carbon.widget.ImageView, not the platform class. The view with this id in the layout
   * must be that type, or the assignment from findViewById throws ClassCastException.
   */
  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llImageHolder;

  @NonNull
  public final FrameLayout openNotificationLinkButton;

  @NonNull
  public final Space spaceAfterDot;

  @NonNull
  public final TextView tvUserInitials;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtNotificationAge;

  /**
   * Typed as a plain View, so any widget class under this id satisfies the lookup.
   */
  @NonNull
  public final View vNotificationDot;

  /**
   * Private; bind is its only caller and passes only references it has already checked for null.
   */
  private ViewholderNotificationItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivUserAvatar, @NonNull LinearLayout llImageHolder,
      @NonNull FrameLayout openNotificationLinkButton, @NonNull Space spaceAfterDot,
      @NonNull TextView tvUserInitials, @NonNull TextView txtDescription,
      @NonNull TextView txtNotificationAge, @NonNull View vNotificationDot) {
    this.rootView = rootView;
    this.ivUserAvatar = ivUserAvatar;
    this.llImageHolder = llImageHolder;
    this.openNotificationLinkButton = openNotificationLinkButton;
    this.spaceAfterDot = spaceAfterDot;
    this.tvUserInitials = tvUserInitials;
    this.txtDescription = txtDescription;
    this.txtNotificationAge = txtNotificationAge;
    this.vNotificationDot = vNotificationDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is the layout's LinearLayout root. The parent,
    // if any, only provides layout params. It must be non-null when attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.viewholder_notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderNotificationItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // For example, when ll_imageHolder is absent, the block exits right after the avatar lookup.
    // id still equals R.id.ll_imageHolder, and the six later ids are never searched.
    missingId: {
      id = R.id.iv_user_avatar;
      ImageView ivUserAvatar = rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.ll_imageHolder;
      LinearLayout llImageHolder = rootView.findViewById(id);
      if (llImageHolder == null) {
        break missingId;
      }

      id = R.id.open_notification_link_button;
      FrameLayout openNotificationLinkButton = rootView.findViewById(id);
      if (openNotificationLinkButton == null) {
        break missingId;
      }

      id = R.id.space_after_dot;
      Space spaceAfterDot = rootView.findViewById(id);
      if (spaceAfterDot == null) {
        break missingId;
      }

      id = R.id.tv_user_initials;
      TextView tvUserInitials = rootView.findViewById(id);
      if (tvUserInitials == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = rootView.findViewById(id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_notification_age;
      TextView txtNotificationAge = rootView.findViewById(id);
      if (txtNotificationAge == null) {
        break missingId;
      }

      id = R.id.v_notification_dot;
      View vNotificationDot = rootView.findViewById(id);
      if (vNotificationDot == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; the same object is returned later by getRoot.
      return new ViewholderNotificationItemBinding((LinearLayout) rootView, ivUserAvatar,
          llImageHolder, openNotificationLinkButton, spaceAfterDot, tvUserInitials, txtDescription,
          txtNotificationAge, vNotificationDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
