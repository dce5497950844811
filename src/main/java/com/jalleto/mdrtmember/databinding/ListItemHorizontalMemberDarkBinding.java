/*
 * Binds the dark horizontal member list-item layout to typed fields for the avatar parts, the
 * follow and hide icons, the name and location texts and a background view. The root is held
 * twice: privately as rootView_, which getRoot returns, and publicly as rootView. Both are set
 * from the same root object in bind. bind looks up eleven children in field order, takes rootView
 * from the root cast rather than a lookup, and throws naming the first missing id.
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

public final class ListItemHorizontalMemberDarkBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this private root distinct from the public rootView field. Both
   * end up referring to the same view.
   */
  @NonNull
  private final RelativeLayout rootView_;

  /**
   * A FrameLayout here, while the comment item's avatar_container is a RelativeLayout. Each
   * binding casts to the type used in its own layout.
   */
  @NonNull
  public final FrameLayout avatarContainer;

  @NonNull
  public final ImageView avatarSmallLogo;

  @NonNull
  public final ImageView ivFollowed;

  @NonNull
  public final ImageView ivHide;

  /**
   * Uses the CircleImageView library type, so the layout's iv_member must be that class.
   */
  @NonNull
  public final CircleImageView ivMember;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Public alias of the root, set from the same cast root as rootView_.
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

  /**
   * Plain View type, so any view class under viewBackground's id satisfies it.
   */
  @NonNull
  public final View viewBackground;

  private ListItemHorizontalMemberDarkBinding(@NonNull RelativeLayout rootView_,
      @NonNull FrameLayout avatarContainer, @NonNull ImageView avatarSmallLogo,
      @NonNull ImageView ivFollowed, @NonNull ImageView ivHide, @NonNull CircleImageView ivMember,
      @NonNull LinearLayout llContent, @NonNull RelativeLayout rootView, @NonNull TextView tvFollow,
      @NonNull TextView txtAvatarInitials, @NonNull TextView txtLocation, @NonNull TextView txtName,
      @NonNull View viewBackground) {
    this.rootView_ = rootView_;
    this.avatarContainer = avatarContainer;
    this.avatarSmallLogo = avatarSmallLogo;
    this.ivFollowed = ivFollowed;
    this.ivHide = ivHide;
    this.ivMember = ivMember;
    this.llContent = llContent;
    this.rootView = rootView;
    this.tvFollow = tvFollow;
    this.txtAvatarInitials = txtAvatarInitials;
    this.txtLocation = txtLocation;
    this.txtName = txtName;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns rootView_, which is the same object as the public rootView field.
    return rootView_;
  }

  @NonNull
  public static ListItemHorizontalMemberDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHorizontalMemberDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.list_item_horizontal_member_dark, parent, false);
    if (attachToParent) {
      // Only runs with attachToParent true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHorizontalMemberDarkBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id held in id.
    int id;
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
      ImageView ivHide = rootView.findViewById(id);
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

      // The root itself serves as the rootView field. With no lookup there is no null check, and
      // the cast fails with ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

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

      // The first argument fills the private rootView_ field, and the local rootView_ fills the
      // public rootView field. Both are the same root, so the crossed names change nothing.
      return new ListItemHorizontalMemberDarkBinding((RelativeLayout) rootView, avatarContainer,
          avatarSmallLogo, ivFollowed, ivHide, ivMember, llContent, rootView_, tvFollow,
          txtAvatarInitials, txtLocation, txtName, viewBackground);
    }
    // id holds the last id assigned. For example, if only viewBackground is missing, id is
    // R.id.viewBackground and its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
