/*
 * Connects a CommentViewHolder to one comment row. Avatar image, initials and username are all
 * required and all route clicks to goToProfile, while the option icon calls showOption; the
 * remaining text views are optional. The constructor also resolves a colour from the row's
 * context. unbind nulls the view fields and removes the four listeners, and a second call throws.
 */
package com.jalleto.mdrtmember.ui.contentDetail.viewHolder;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import carbon.widget.ImageView;

import com.jalleto.mdrtmember.R;

public final class CommentViewHolder_ViewBinding implements Unbinder {
  private CommentViewHolder target;

  private View avatarClickView;

  private View initialsClickView;

  private View usernameClickView;

  private View optionClickView;

  public CommentViewHolder_ViewBinding(final CommentViewHolder target, View source) {
    this.target = target;

    // Optional lookup: a row layout without avatar_container leaves the field null.
    target.avatarContainer = Utils.findOptionalViewAsType(source, R.id.avatar_container, "field 'avatarContainer'", RelativeLayout.class);
    View view;
    // Avatar, initials and username each get their own listener, but all three call goToProfile,
    // so tapping any of them opens the same profile.
    view = Utils.findRequiredView(source, R.id.iv_user_avatar, "method 'goToProfile'");
    target.avatarImageView = Utils.castView(view, R.id.iv_user_avatar, "field 'avatarImageView'", ImageView.class);
    avatarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_initials, "method 'goToProfile'");
    target.initialsTextView = Utils.castView(view, R.id.tv_user_initials, "field 'initialsTextView'", TextView.class);
    initialsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_username, "method 'goToProfile'");
    target.usernameTextView = Utils.castView(view, R.id.tv_username, "field 'usernameTextView'", TextView.class);
    usernameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_option, "method 'showOption'");
    // The fully qualified platform ImageView is needed here because the imported ImageView name
    // already refers to the other widget class used for the avatar; castView throws if iv_option
    // is not a platform ImageView.
    target.optionImageView = Utils.castView(view, R.id.iv_option, "field 'optionImageView'", android.widget.ImageView.class);
    optionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOption();
      }
    });
    // Comment text and age are optional, so a row layout without them binds with null fields.
    target.commentTextView = Utils.findOptionalViewAsType(source, R.id.tv_comment, "field 'commentTextView'", TextView.class);
    target.ageTextView = Utils.findOptionalViewAsType(source, R.id.tv_age, "field 'ageTextView'", TextView.class);

    // The colour is resolved once, at bind time, from the row view's context. unbind does not
    // clear colorBlack, so the int value stays on the holder.
    Context context = source.getContext();
    target.colorBlack = ContextCompat.getColor(context, android.R.color.black);
  }

  @Override
  public void unbind() {
    CommentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarContainer = null;
    target.avatarImageView = null;
    target.initialsTextView = null;
    target.usernameTextView = null;
    target.optionImageView = null;
    target.commentTextView = null;
    target.ageTextView = null;

    // Each listener captures the holder, so removing it stops these views from keeping a stale
    // holder alive.
    avatarClickView.setOnClickListener(null);
    avatarClickView = null;
    initialsClickView.setOnClickListener(null);
    initialsClickView = null;
    usernameClickView.setOnClickListener(null);
    usernameClickView = null;
    optionClickView.setOnClickListener(null);
    optionClickView = null;
  }
}
