/*
 * Binds the profile-image layout: a CircleImageView avatar in a FrameLayout holder, plus an upload
 * container, all under a carbon RelativeLayout root. inflate creates the tree and passes the root
 * to bind. bind resolves the three children by ID and throws a NullPointerException naming the
 * first one missing. Otherwise it returns a binding whose final fields hold the three children and
 * the root.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import carbon.widget.RelativeLayout;

import com.jalleto.mdrtmember.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ComponentProfileImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView civUserAvatar;

  @NonNull
  public final FrameLayout flAvatarHolder;

  /**
   * This field uses carbon's RelativeLayout, the same class as the root, so the layout must
   * declare that class for this ID.
   */
  @NonNull
  public final RelativeLayout rvUploadImageContainer;

  private ComponentProfileImageBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView civUserAvatar, @NonNull FrameLayout flAvatarHolder,
      @NonNull RelativeLayout rvUploadImageContainer) {
    this.rootView = rootView;
    this.civUserAvatar = civUserAvatar;
    this.flAvatarHolder = flAvatarHolder;
    this.rvUploadImageContainer = rvUploadImageContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentProfileImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentProfileImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. addView does that below, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.component_profile_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentProfileImageBinding bind(@NonNull View rootView) {
    // The ID of the current lookup is kept so a missing view can be named in the exception.
    int id;
    // If civ_user_avatar is found but fl_avatar_holder is not, id still holds
    // R.id.fl_avatar_holder when the block exits, so that name is reported.
    missingId: {
      id = R.id.civ_user_avatar;
      CircleImageView civUserAvatar = rootView.findViewById(id);
      if (civUserAvatar == null) {
        break missingId;
      }

      id = R.id.fl_avatar_holder;
      FrameLayout flAvatarHolder = rootView.findViewById(id);
      if (flAvatarHolder == null) {
        break missingId;
      }

      id = R.id.rv_upload_image_container;
      RelativeLayout rvUploadImageContainer = rootView.findViewById(id);
      if (rvUploadImageContainer == null) {
        break missingId;
      }

      // Casting to carbon RelativeLayout fails with a ClassCastException if the layout root is
      // another class.
      return new ComponentProfileImageBinding((RelativeLayout) rootView, civUserAvatar,
          flAvatarHolder, rvUploadImageContainer);
    }
    // getResourceName turns the leftover int ID into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
