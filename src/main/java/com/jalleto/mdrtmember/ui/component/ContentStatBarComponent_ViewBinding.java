/*
 * Binds a ContentStatBarComponent: an optional clap icon field, plus click handlers on two
 * required containers that forward to onClap and onComment. The container views are kept only so
 * unbind can remove their listeners.
 */
package com.jalleto.mdrtmember.ui.component;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalleto.mdrtmember.R;

public final class ContentStatBarComponent_ViewBinding implements Unbinder {
  private ContentStatBarComponent target;

  private View clapView;

  private View commentView;

  public ContentStatBarComponent_ViewBinding(ContentStatBarComponent target) {
    this(target, target);
  }

  public ContentStatBarComponent_ViewBinding(final ContentStatBarComponent target, View source) {
    this.target = target;

    View view;
    target.clapImageView = Utils.findOptionalViewAsType(source, R.id.iv_clap, "field 'clapImageView'", ImageView.class);
    // findRequiredView throws if the id is missing, unlike the optional lookups, so the layout
    // must contain both clickable containers.
    view = Utils.findRequiredView(source, R.id.ll_clap, "method 'onClap'");
    clapView = view;
    // Clicks that arrive before the debouncing listener re-enables itself are dropped, so a fast
    // double tap does not reach onClap twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClap();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "method 'onComment'");
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onComment();
      }
    });
  }

  @Override
  public void unbind() {
    ContentStatBarComponent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clapImageView = null;

    // Each anonymous listener references the target, so detaching them stops the views from
    // keeping it reachable.
    clapView.setOnClickListener(null);
    clapView = null;
    commentView.setOnClickListener(null);
    commentView = null;
  }
}
