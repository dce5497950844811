/*
 * Binds a ThemeFeedActivity's feed list, top bar and top bar background, and routes back-icon taps
 * to onBackClicked through a debounced listener. The back icon is required, so a layout without it
 * fails in the constructor, while the other three may be absent and stay null. unbind clears the
 * fields and the back listener and may run only once.
 */
package com.jalleto.mdrtmember.ui.themeFeed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalleto.mdrtmember.R;

public final class ThemeFeedActivity_ViewBinding implements Unbinder {
  private ThemeFeedActivity target;

  private View viewBack;

  public ThemeFeedActivity_ViewBinding(ThemeFeedActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ThemeFeedActivity_ViewBinding(final ThemeFeedActivity target, View source) {
    this.target = target;

    target.rvFeedList = Utils.findOptionalViewAsType(source, R.id.feed_recycler_view, "field 'rvFeedList'", RecyclerView.class);
    target.topNavBar = Utils.findOptionalViewAsType(source, R.id.navigation_topbar, "field 'topNavBar'", RelativeLayout.class);
    target.topNavBackground = source.findViewById(R.id.navigation_topbar_background);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ThemeFeedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFeedList = null;
    target.topNavBar = null;
    target.topNavBackground = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
