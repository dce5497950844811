/*
 * Wraps one inflated list-item row, a RelativeLayout, and exposes its child views as typed,
 * non-null fields so callers need not repeat findViewById. Either inflate overload inflates the
 * row layout and hands the root to bind. bind looks up every child by id in a fixed order and
 * builds the instance through the private constructor. If any lookup returns null, bind throws
 * instead of returning a partial object, so once an instance exists every public field is set. The
 * root is reachable two ways, through getRoot and through the public rootView field, and both
 * refer to the same RelativeLayout.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListItemHorizontalMemberLightBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same inflated root for this and for the public rootView
   * field, so the two always hold one object.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final FrameLayout avatarContainer;

  @NonNull
  public final ImageView avatarSmallLogo;

  @NonNull
  public final ImageView ivFollowed;

  /**
   * Typed as carbon's ImageView rather than the framework one, so the view under this id must be
   * of that class or bind fails with ClassCastException.
   */
  @NonNull
  public final carbon.widget.ImageView ivHide;

  @NonNull
  public final CircleImageView ivMember;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Not a child lookup: bind casts the inflated root itself into this field, so it is the same
   * view as getRoot().
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView txtAvatarInitials;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final View viewBackground;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private ListItemHorizontalMemberLightBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout avatarContainer, @NonNull ImageView avatarSmallLogo,
      @NonNull ImageView ivFollowed, @NonNull carbon.widget.ImageView ivHide,
      @NonNull CircleImageView ivMember,
      @NonNull LinearLayout llContent, @NonNull RelativeLayout rootView2,
      @NonNull TextView tvFollow, @NonNull TextView txtAvatarInitials,
      @NonNull TextView txtLocation, @NonNull TextView txtName, @NonNull View viewBackground) {
    this.rootView_ = rootView;
    this.avatarContainer = avatarContainer;
    this.avatarSmallLogo = avatarSmallLogo;
    this.ivFollowed = ivFollowed;
    this.ivHide = ivHide;
    this.ivMember = ivMember;
    this.llContent = llContent;
    this.rootView = rootView2;
    this.tvFollow = tvFollow;
    this.txtAvatarInitials = txtAvatarInitials;
    this.txtLocation = txtLocation;
    this.txtName = txtName;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ListItemHorizontalMemberLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHorizontalMemberLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params, and attaching
    // is done by hand below. A true attachToParent needs a non-null parent, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.list_item_horizontal_member_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHorizontalMemberLightBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the exception.
    int id;
    // Each lookup either continues or breaks out of this block. Only the full sequence reaches the
    // return, so code after the block runs only on failure.
    missingId: {
      id = R.id.avatar_container;
      FrameLayout avatarContainer = rootView.findViewById(id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.avatarSmallLogo;
      ImageView avatarSmallLogo = rootView.findViewById(id);
      if (avatarSmallLogo == null) {
        break missingId;
      }

      id = R.id.ivFollowed;
      ImageView ivFollowed = rootView.findViewById(id);
      if (ivFollowed == null) {
        break missingId;
      }

      id = R.id.ivHide;
      carbon.widget.ImageView ivHide = rootView.findViewById(id);
      if (ivHide == null) {
        break missingId;
      }

      id = R.id.iv_member;
      CircleImageView ivMember = rootView.findViewById(id);
      if (ivMember == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      // Casts the root itself, so a root that is not a RelativeLayout throws ClassCastException
      // here, before the remaining lookups.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.id.tvFollow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.txt_avatar_initials;
      TextView txtAvatarInitials = rootView.findViewById(id);
      if (txtAvatarInitials == null) {
        break missingId;
      }

      id = R.id.txt_location;
      TextView txtLocation = rootView.findViewById(id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.viewBackground;
      View viewBackground = rootView.findViewById(id);
      if (viewBackground == null) {
        break missingId;
      }

      return new ListItemHorizontalMemberLightBinding((RelativeLayout) rootView, avatarContainer,
          avatarSmallLogo, ivFollowed, ivHide, ivMember, llContent, rootView2, tvFollow,
          txtAvatarInitials, txtLocation, txtName, viewBackground);
    }
    // getResourceName turns the numeric id into its package:type/entry name; an absent txt_name,
    // for example, gives a message ending in com.jalleto.mdrtmember:id/txt_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
