/*
 * Binds the followed-banner layout: an avatar image and initials, name and profile texts under a
 * carbon LinearLayout root. inflate creates the tree and hands the root to bind. bind resolves the
 * four children by ID in a fixed order and throws a NullPointerException carrying the resource
 * name of the first child it cannot find. Once all are found, the private constructor stores every
 * reference in a final field.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import carbon.widget.ImageView;
import carbon.widget.LinearLayout;

import com.jalleto.mdrtmember.R;

public final class ComponentFollowedBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Holds the same view as rootView, because bind takes both from the root by casting.
   */
  @NonNull
  public final LinearLayout llFollowed;

  @NonNull
  public final TextView tvInitials;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProfile;

  private ComponentFollowedBannerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull LinearLayout llFollowed, @NonNull TextView tvInitials,
      @NonNull TextView tvName, @NonNull TextView tvProfile) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llFollowed = llFollowed;
    this.tvInitials = tvInitials;
    this.tvName = tvName;
    this.tvProfile = tvProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentFollowedBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentFollowedBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching happens through addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.component_followed_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentFollowedBannerBinding bind(@NonNull View rootView) {
    // The ID of the current lookup is kept so a missing view can be named in the exception.
    int id;
    // If ivAvatar is found but tvInitials is not, the loop leaves with id equal to
    // R.id.tvInitials, and that name goes into the exception.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      // Casting to carbon LinearLayout here throws a ClassCastException if the layout root is
      // another class.
      LinearLayout llFollowed = (LinearLayout) rootView;

      id = R.id.tvInitials;
      TextView tvInitials = rootView.findViewById(id);
      if (tvInitials == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvProfile;
      TextView tvProfile = rootView.findViewById(id);
      if (tvProfile == null) {
        break missingId;
      }

      return new ComponentFollowedBannerBinding((LinearLayout) rootView, ivAvatar, llFollowed,
          tvInitials, tvName, tvProfile);
    }
    // getResourceName turns the int ID held at the break into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
