/*
 * Connects a LikedContentViewHolder to the views of its item layout through Butter Knife's
 * Unbinder. The constructor fills eight of the holder's view fields from the source view in one
 * pass. unbind empties the same eight fields and drops this object's link to the holder, so the
 * holder no longer reaches the views through these fields. Nothing is looked up again after
 * construction, so a field stays as bound until unbind runs.
 */
package com.jalleto.mdrtmember.ui.profile.tabs.clapped;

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

public final class LikedContentViewHolder_ViewBinding implements Unbinder {
  private LikedContentViewHolder target;

  public LikedContentViewHolder_ViewBinding(final LikedContentViewHolder target, View source) {
    this.target = target;

    // Each lookup is optional: if the layout has no view with that id, the field is left null, so
    // the holder has to allow for null in any of these fields. A view of the wrong type makes the
    // call throw, and the quoted field name appears in the message.
    target.titleTextView = Utils.findOptionalViewAsType(source, R.id.tv_content_title, "field 'titleTextView'", android.widget.TextView.class);
    target.subtitleTextView = Utils.findOptionalViewAsType(source, R.id.tv_content_subtitle, "field 'subtitleTextView'", android.widget.TextView.class);
    target.contentTimeTextView = Utils.findOptionalViewAsType(source, R.id.tv_content_time, "field 'contentTimeTextView'", android.widget.TextView.class);
    target.backgroundImageView = Utils.findOptionalViewAsType(source, R.id.iv_content_background, "field 'backgroundImageView'", android.widget.ImageView.class);
    target.contentTypeIconImageView = Utils.findOptionalViewAsType(source, R.id.iv_content_type, "field 'contentTypeIconImageView'", android.widget.ImageView.class);
    target.bookmarkButton = Utils.findOptionalViewAsType(source, R.id.bookmarkButton, "field 'bookmarkButton'", com.jalleto.mdrtmember.ui.component.BookmarkWidgetComponent.class);
    target.space = Utils.findOptionalViewAsType(source, R.id.view_content_space, "field 'space'", android.view.View.class);
    target.llViewed = Utils.findOptionalViewAsType(source, R.id.llViewed, "field 'llViewed'", android.widget.LinearLayout.class);
  }

  @Override
  public void unbind() {
    LikedContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.subtitleTextView = null;
    target.contentTimeTextView = null;
    target.backgroundImageView = null;
    target.contentTypeIconImageView = null;
    target.bookmarkButton = null;
    target.space = null;
    target.llViewed = null;
  }
}
