/*
 * Connects a RelatedContentViewHolder to its row views. Every lookup is optional and no listener
 * is attached, so the binding stores no views of its own, and unbind only nulls the holder's
 * fields after the same already-cleared check.
 */
package com.jalleto.mdrtmember.ui.contentDetail.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.component.BookmarkWidgetComponent;

public final class RelatedContentViewHolder_ViewBinding implements Unbinder {
  private RelatedContentViewHolder target;

  public RelatedContentViewHolder_ViewBinding(RelatedContentViewHolder target, View source) {
    this.target = target;

    // Any of these ids can be missing from the row layout; the field is then null, and holder code
    // must check it before use.
    target.imageView = Utils.findOptionalViewAsType(source, R.id.iv_content, "field 'imageView'", ImageView.class);
    target.contentTypeImageView = Utils.findOptionalViewAsType(source, R.id.iv_content_type, "field 'contentTypeImageView'", ImageView.class);
    target.durationTextView = Utils.findOptionalViewAsType(source, R.id.tv_duration, "field 'durationTextView'", TextView.class);
    target.titleTextView = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'titleTextView'", TextView.class);
    target.bookmarkButton = Utils.findOptionalViewAsType(source, R.id.bookmark_button, "field 'bookmarkButton'", BookmarkWidgetComponent.class);
    target.llViewed = Utils.findOptionalViewAsType(source, R.id.llViewed, "field 'llViewed'", LinearLayout.class);
    target.viewedText = Utils.findOptionalViewAsType(source, R.id.viewedText, "field 'viewedText'", TextView.class);
  }

  @Override
  public void unbind() {
    RelatedContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // There are no listeners to detach, so clearing the fields is all unbind has to do.
    target.imageView = null;
    target.contentTypeImageView = null;
    target.durationTextView = null;
    target.titleTextView = null;
    target.bookmarkButton = null;
    target.llViewed = null;
    target.viewedText = null;
  }
}
