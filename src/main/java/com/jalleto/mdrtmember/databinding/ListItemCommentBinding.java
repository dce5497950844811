/*
 * Binds the comment list-item layout to typed final fields so callers can reach its views without
 * repeated lookups. Either inflate overload builds the layout and hands its root to bind. bind
 * looks up each of the eight child views by id in a fixed order and builds the holder only if all
 * of them are found; otherwise it throws with the resource name of the first id it could not find.
 * The root must be a RelativeLayout, because bind casts it, and no field changes after
 * construction.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;

/**
 * Every field is set once, in the private constructor, and only bind calls that constructor.
 */
public final class ListItemCommentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout avatarContainer;

  @NonNull
  public final ImageView ivOption;

  /**
   * Declared as the Carbon library's ImageView, not the platform one. The view under
   * iv_user_avatar must be that class, or the generic findViewById assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final carbon.widget.ImageView ivUserAvatar;

  @NonNull
  public final LinearLayout topLine;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvUserInitials;

  @NonNull
  public final TextView tvUsername;

  private ListItemCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout avatarContainer, @NonNull ImageView ivOption,
      @NonNull carbon.widget.ImageView ivUserAvatar, @NonNull LinearLayout topLine,
      @NonNull TextView tvAge, @NonNull TextView tvComment, @NonNull TextView tvUserInitials,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.avatarContainer = avatarContainer;
    this.ivOption = ivOption;
    this.ivUserAvatar = ivUserAvatar;
    this.topLine = topLine;
    this.tvAge = tvAge;
    this.tvComment = tvComment;
    this.tvUserInitials = tvUserInitials;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so a given parent only supplies layout params for
    // the root. Attaching is done separately below, so bind gets the item root and not the parent
    // that an attaching inflate would return.
    View root = inflater.inflate(R.layout.list_item_comment, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCommentBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id held in id.
    int id;
    missingId: {
      id = R.id.avatar_container;
      RelativeLayout avatarContainer = rootView.findViewById(id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.iv_option;
      ImageView ivOption = rootView.findViewById(id);
      if (ivOption == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      carbon.widget.ImageView ivUserAvatar = rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.top_line;
      LinearLayout topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_user_initials;
      TextView tvUserInitials = rootView.findViewById(id);
      if (tvUserInitials == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view. The cast assumes the layout root is a
      // RelativeLayout.
      return new ListItemCommentBinding((RelativeLayout) rootView, avatarContainer, ivOption,
          ivUserAvatar, topLine, tvAge, tvComment, tvUserInitials, tvUsername);
    }
    // id still holds the id of the failed lookup. For example, if only tv_age is absent, the name
    // looked up ends in id/tv_age.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a layout whose views do not match these ids surfaces as
    // that exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
