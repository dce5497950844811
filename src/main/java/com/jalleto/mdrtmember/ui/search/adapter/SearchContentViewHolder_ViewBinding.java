/*
 * Fills a SearchContentViewHolder's view fields from its item view and resolves two colour
 * resources into ints on it; unbind later clears the view fields only.
 */
package com.jalleto.mdrtmember.ui.search.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.component.BookmarkWidgetComponent;

public class SearchContentViewHolder_ViewBinding implements Unbinder {
  private SearchContentViewHolder target;

  public SearchContentViewHolder_ViewBinding(SearchContentViewHolder target, View source) {
    this.target = target;

    // Every lookup is optional, so a row layout missing any of these ids leaves that field null
    // instead of throwing, and code using the holder must allow for that.
    target.contentTypeTextView = Utils.findOptionalViewAsType(source, R.id.tv_type, "field 'contentTypeTextView'", TextView.class);
    target.llViewed = Utils.findOptionalViewAsType(source, R.id.ll_viewed, "field 'llViewed'", LinearLayout.class);
    target.titleTextView = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'titleTextView'", TextView.class);
    target.contentTextView = Utils.findOptionalViewAsType(source, R.id.tv_content, "field 'contentTextView'", TextView.class);
    target.authorTextView = Utils.findOptionalViewAsType(source, R.id.tv_author, "field 'authorTextView'", TextView.class);
    target.bookmarkButton = Utils.findOptionalViewAsType(source, R.id.btn_bookmark, "field 'bookmarkButton'", BookmarkWidgetComponent.class);

    // Colours are resolved against the item view's own context, so resource variants match that
    // view's configuration and theme.
    Context context = source.getContext();
    target.gold50 = ContextCompat.getColor(context, R.color.gold_50);
    target.colorWhite50 = ContextCompat.getColor(context, R.color.carbon_white_50);
  }

  @Override
  public void unbind() {
    SearchContentViewHolder target = this.target;
    // Guards against a second unbind; the two colour ints stay set because they hold no view
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTypeTextView = null;
    target.llViewed = null;
    target.titleTextView = null;
    target.contentTextView = null;
    target.authorTextView = null;
    target.bookmarkButton = null;
  }
}
