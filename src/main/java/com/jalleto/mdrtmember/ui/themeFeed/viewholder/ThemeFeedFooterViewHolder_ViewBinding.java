/*
 * Binds a ThemeFeedFooterViewHolder: the next-edition text, a flexbox tag container, and two
 * clickable views whose debounced listeners call onViewPastThemeClicked and onBackToTopClicked.
 * Both clickable views are required and throw if absent, while the text and flexbox lookups are
 * optional. unbind clears the fields and listeners once; a second call throws.
 */
package com.jalleto.mdrtmember.ui.themeFeed.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.jalleto.mdrtmember.R;

public final class ThemeFeedFooterViewHolder_ViewBinding implements Unbinder {
  private ThemeFeedFooterViewHolder target;

  private View viewBrowseTrending;

  private View viewBackToTop;

  public ThemeFeedFooterViewHolder_ViewBinding(final ThemeFeedFooterViewHolder target,
      View source) {
    this.target = target;

    target.tvNextEdition = Utils.findOptionalViewAsType(source, R.id.tv_next_edition, "field 'tvNextEdition'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvBrowseTrending, "method 'onViewPastThemeClicked'");
    // The same required view is stored as a TextView in viewPastThemesButton and also given a
    // listener; castView throws if the view with this id is not a TextView.
    target.viewPastThemesButton = Utils.castView(view, R.id.tvBrowseTrending, "field 'viewPastThemesButton'", TextView.class);
    viewBrowseTrending = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewPastThemeClicked();
      }
    });
    // Placed between the two required lookups, but the order has no effect since each lookup only
    // reads source.
    target.tagContainerFlexbox = Utils.findOptionalViewAsType(source, R.id.tag_container, "field 'tagContainerFlexbox'", FlexboxLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_btn_back_to_top, "method 'onBackToTopClicked'");
    viewBackToTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackToTopClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ThemeFeedFooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNextEdition = null;
    target.viewPastThemesButton = null;
    target.tagContainerFlexbox = null;

    viewBrowseTrending.setOnClickListener(null);
    viewBrowseTrending = null;
    viewBackToTop.setOnClickListener(null);
    viewBackToTop = null;
  }
}
