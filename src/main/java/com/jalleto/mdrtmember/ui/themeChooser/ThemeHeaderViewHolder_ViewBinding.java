/*
 * Fills five view fields of a ThemeHeaderViewHolder from the item's view and clears them again on
 * unbind. All lookups are optional, so a layout without one of these ids leaves that field null
 * and the holder must check it before use.
 */
package com.jalleto.mdrtmember.ui.themeChooser;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalleto.mdrtmember.R;

public final class ThemeHeaderViewHolder_ViewBinding implements Unbinder {
  private ThemeHeaderViewHolder target;

  public ThemeHeaderViewHolder_ViewBinding(ThemeHeaderViewHolder target, View source) {
    this.target = target;

    // The quoted string only labels the field in the error raised when the found view is not a
    // TextView.
    target.txtThemeTitle = Utils.findOptionalViewAsType(source, R.id.txt_theme_title, "field 'txtThemeTitle'", TextView.class);
    target.txtItemsViewed = Utils.findOptionalViewAsType(source, R.id.txt_items_viewed, "field 'txtItemsViewed'", TextView.class);
    target.txtClaps = Utils.findOptionalViewAsType(source, R.id.txt_claps, "field 'txtClaps'", TextView.class);
    target.txtComments = Utils.findOptionalViewAsType(source, R.id.txt_comments, "field 'txtComments'", TextView.class);
    target.llHeaderCardContainer = Utils.findOptionalViewAsType(source, R.id.ll_header_card, "field 'llHeaderCardContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ThemeHeaderViewHolder target = this.target;
    // A second unbind throws here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtThemeTitle = null;
    target.txtItemsViewed = null;
    target.txtClaps = null;
    target.txtComments = null;
    target.llHeaderCardContainer = null;
  }
}
