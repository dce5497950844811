/*
 * Fills a UserViewHolder's seven view fields from the given row view and resolves five colours
 * into its int fields. Unlike the activity bindings, it sets no click listeners and has no
 * window-based constructor, so the caller must pass the row view itself. unbind therefore only
 * nulls the view fields. It may run once; a second call throws.
 */
package com.jalleto.mdrtmember.ui.userList.viewHolder;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalleto.mdrtmember.R;

public final class UserViewHolder_ViewBinding implements Unbinder {
  private UserViewHolder target;

  public UserViewHolder_ViewBinding(final UserViewHolder target, View source) {
    this.target = target;

    // avatarContainer, userImageView and followingTextView must be the carbon widget types. The
    // cast fails if the layout puts a plain Android view at these ids.
    target.avatarContainer = Utils.findRequiredViewAsType(source, R.id.avatar_container, "field 'avatarContainer'", carbon.widget.RelativeLayout.class);
    target.initialsTextView = Utils.findRequiredViewAsType(source, R.id.tv_user_initials, "field 'initialsTextView'", android.widget.TextView.class);
    target.userImageView = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'userImageView'", carbon.widget.ImageView.class);
    // Each lookup throws if the id is absent from the row, naming the field in the message.
    target.listCountTextView = Utils.findRequiredViewAsType(source, R.id.tv_user_list_count, "field 'listCountTextView'", android.widget.TextView.class);
    target.followingTextView = Utils.findRequiredViewAsType(source, R.id.tv_following, "field 'followingTextView'", carbon.widget.TextView.class);
    target.arrowImageView = Utils.findRequiredViewAsType(source, R.id.iv_user_arrow, "field 'arrowImageView'", android.widget.ImageView.class);
    target.usernameTextView = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'usernameTextView'", android.widget.TextView.class);

    // The colours are resolved once per holder through the row view's context.
    Context context = source.getContext();
    target.colorBlack = ContextCompat.getColor(context, R.color.black);
    target.colorBrownishGrey = ContextCompat.getColor(context, R.color.brownish_grey);
    target.colorGold50 = ContextCompat.getColor(context, R.color.gold_50);
    target.colorWhite = ContextCompat.getColor(context, R.color.white);
    target.colorWhite50 = ContextCompat.getColor(context, R.color.carbon_white_50);
  }

  @Override
  public void unbind() {
    UserViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw.
    this.target = null;

    // The five colour fields are plain ints and stay set after unbinding.
    target.avatarContainer = null;
    target.initialsTextView = null;
    target.userImageView = null;
    target.listCountTextView = null;
    target.followingTextView = null;
    target.arrowImageView = null;
    target.usernameTextView = null;
  }
}
