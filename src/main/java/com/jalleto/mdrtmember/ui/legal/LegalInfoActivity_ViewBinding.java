/*
 * Binds the legal screen: an optional header and web view, which are left null when the layout
 * lacks them, and a required back icon whose tap calls onCancelClicked. unbind clears the two
 * fields and the icon's listener, and it throws if it is called twice.
 */
package com.jalleto.mdrtmember.ui.legal;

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

public final class LegalInfoActivity_ViewBinding implements Unbinder {
  private LegalInfoActivity target;

  private View viewBackNavigationIcon;

  public LegalInfoActivity_ViewBinding(LegalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LegalInfoActivity_ViewBinding(final LegalInfoActivity target, View source) {
    this.target = target;

    View view;
    // Optional lookups return null instead of throwing, so LegalInfoActivity must null-check
    // headerTextView and webView.
    target.headerTextView = Utils.findOptionalViewAsType(source, R.id.tv_header, "field 'headerTextView'", android.widget.TextView.class);
    target.webView = Utils.findOptionalViewAsType(source, R.id.wv_content, "field 'webView'", android.webkit.WebView.class);
    // The icon is kept only in viewBackNavigationIcon and not on the activity, so unbind can reach
    // it to remove the listener.
    view = Utils.findRequiredView(source, R.id.back_navigation_icon, "method 'onCancelClicked'");
    viewBackNavigationIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LegalInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTextView = null;
    target.webView = null;

    viewBackNavigationIcon.setOnClickListener(null);
    viewBackNavigationIcon = null;
  }
}
