/*
 * Binds a ProfileCommentedViewHolder in two parts. Six text and image views are found in the item
 * view, and two clap drawables, an outline and a filled one, are loaded for it. unbind, allowed
 * once, clears only the six view fields.
 */
package com.jalleto.mdrtmember.ui.profile.tabs.commented;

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

public final class ProfileCommentedViewHolder_ViewBinding implements Unbinder {
  private ProfileCommentedViewHolder target;

  public ProfileCommentedViewHolder_ViewBinding(final ProfileCommentedViewHolder target, View source) {
    this.target = target;

    // All six lookups are optional, so a missing id leaves that field null instead of failing.
    target.txtThemeTitle = Utils.findOptionalViewAsType(source, R.id.txt_theme_title, "field 'txtThemeTitle'", android.widget.TextView.class);
    target.txtCommentsTotal = Utils.findOptionalViewAsType(source, R.id.txt_comments_total, "field 'txtCommentsTotal'", android.widget.TextView.class);
    target.txtCommentContent = Utils.findOptionalViewAsType(source, R.id.txt_comment_content, "field 'txtCommentContent'", android.widget.TextView.class);
    target.txtClapsTotal = Utils.findOptionalViewAsType(source, R.id.txt_claps_total, "field 'txtClapsTotal'", android.widget.TextView.class);
    target.txtCommentAge = Utils.findOptionalViewAsType(source, R.id.txt_comment_age, "field 'txtCommentAge'", android.widget.TextView.class);
    target.imgClapIcon = Utils.findOptionalViewAsType(source, R.id.img_clap_icon, "field 'imgClapIcon'", android.widget.ImageView.class);

    // The drawables are loaded through the item view's context, so they resolve against its theme
    // and configuration. A missing drawable resource makes getDrawable throw
    // Resources.NotFoundException.
    Context context = source.getContext();
    target.clapOutline = ContextCompat.getDrawable(context, R.drawable.like_small_outline_grey);
    target.clapFilled = ContextCompat.getDrawable(context, R.drawable.like_filled_in);
  }

  @Override
  public void unbind() {
    ProfileCommentedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // clapOutline and clapFilled are not views, and they keep their values after unbind.
    target.txtThemeTitle = null;
    target.txtCommentsTotal = null;
    target.txtCommentContent = null;
    target.txtClapsTotal = null;
    target.txtCommentAge = null;
    target.imgClapIcon = null;
  }
}
