/*
 * Looks up a SearchThemeViewHolder's card, background, title and view-all label from its item view
 * and clears them again on unbind; it attaches no listeners.
 */
package com.jalleto.mdrtmember.ui.search.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalleto.mdrtmember.R;

public class SearchThemeViewHolder_ViewBinding implements Unbinder {
  private SearchThemeViewHolder target;

  public SearchThemeViewHolder_ViewBinding(SearchThemeViewHolder target, View source) {
    this.target = target;

    // All four lookups are optional, so an id absent from the layout leaves its field null rather
    // than failing.
    target.card = Utils.findOptionalViewAsType(source, R.id.rl_card, "field 'card'", RelativeLayout.class);
    target.background = Utils.findOptionalViewAsType(source, R.id.rl_background, "field 'background'", RelativeLayout.class);
    target.titleTextView = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'titleTextView'", TextView.class);
    target.viewAllTextView = Utils.findOptionalViewAsType(source, R.id.tv_view_all, "field 'viewAllTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchThemeViewHolder target = this.target;
    // Calling unbind twice throws, because the first call nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card = null;
    target.background = null;
    target.titleTextView = null;
    target.viewAllTextView = null;
  }
}
