/*
 * Fills the seven view fields of a ResourceViewHolder from its item view, and nulls them on
 * unbind. It uses the same ids as LikedContentViewHolder_ViewBinding apart from the subtitle,
 * which this holder does not bind. The binding holds its holder only until unbind, and unbind may
 * run once.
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

public final class ResourceViewHolder_ViewBinding implements Unbinder {
  private ResourceViewHolder target;

  public ResourceViewHolder_ViewBinding(final ResourceViewHolder target, View source) {
    this.target = target;

    // Optional lookup: a missing id gives null. A view that is not a BookmarkWidgetComponent makes
    // the constructor throw, naming bookmarkButton in the message.
    target.bookmarkButton = Utils.findOptionalViewAsType(source, R.id.bookmarkButton, "field 'bookmarkButton'", com.jalleto.mdrtmember.ui.component.BookmarkWidgetComponent.class);
    target.backgroundImageView = Utils.findOptionalViewAsType(source, R.id.iv_content_background, "field 'backgroundImageView'", android.widget.ImageView.class);
    target.titleTextView = Utils.findOptionalViewAsType(source, R.id.tv_content_title, "field 'titleTextView'", android.widget.TextView.class);
    target.contentTypeIconImageView = Utils.findOptionalViewAsType(source, R.id.iv_content_type, "field 'contentTypeIconImageView'", android.widget.ImageView.class);
    target.contentTimeTextView = Utils.findOptionalViewAsType(source, R.id.tv_content_time, "field 'contentTimeTextView'", android.widget.TextView.class);
    target.llViewed = Utils.findOptionalViewAsType(source, R.id.llViewed, "field 'llViewed'", android.widget.LinearLayout.class);
    target.space = Utils.findOptionalViewAsType(source, R.id.view_content_space, "field 'space'", android.view.View.class);
  }

  @Override
  public void unbind() {
    ResourceViewHolder target = this.target;
    // target doubles as the bound flag: null means unbind has already run, so a second call throws
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookmarkButton = null;
    target.backgroundImageView = null;
    target.titleTextView = null;
    target.contentTypeIconImageView = null;
    target.contentTimeTextView = null;
    target.llViewed = null;
    target.space = null;
  }
}
