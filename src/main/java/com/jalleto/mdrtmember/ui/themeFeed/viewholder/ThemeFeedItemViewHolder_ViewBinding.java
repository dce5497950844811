/*
 * Fills six fields of a ThemeFeedItemViewHolder (title, content time text, type icon, background
 * image, viewed marker and bookmark widget) from the item view, and nulls them on unbind. None of
 * these lookups is required and no click listeners are attached here, so a layout missing an id
 * yields a null field and taps must be handled elsewhere.
 */
package com.jalleto.mdrtmember.ui.themeFeed.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.component.BookmarkWidgetComponent;

public final class ThemeFeedItemViewHolder_ViewBinding implements Unbinder {
  private ThemeFeedItemViewHolder target;

  public ThemeFeedItemViewHolder_ViewBinding(ThemeFeedItemViewHolder target, View source) {
    this.target = target;

    target.titleTextView = Utils.findOptionalViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.contentTimeTextView = Utils.findOptionalViewAsType(source, R.id.content_time, "field 'contentTimeTextView'", TextView.class);
    target.contentTypeIconImageView = Utils.findOptionalViewAsType(source, R.id.content_type_icon, "field 'contentTypeIconImageView'", ImageView.class);
    target.imgBackground = Utils.findOptionalViewAsType(source, R.id.iv_content_background, "field 'imgBackground'", ImageView.class);
    target.viewedLinearLayout = Utils.findOptionalViewAsType(source, R.id.ll_viewed, "field 'viewedLinearLayout'", LinearLayout.class);
    // The view found under bookmark_button is type-checked against BookmarkWidgetComponent, so the
    // layout must use that custom view class for this id or binding throws.
    target.bookmarkButton = Utils.findOptionalViewAsType(source, R.id.bookmark_button, "field 'bookmarkButton'", BookmarkWidgetComponent.class);
  }

  @Override
  public void unbind() {
    ThemeFeedItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.contentTimeTextView = null;
    target.contentTypeIconImageView = null;
    target.imgBackground = null;
    target.viewedLinearLayout = null;
    target.bookmarkButton = null;
  }
}
