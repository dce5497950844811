/*
 * Binds four optional views of a SplashScreenComponent and releases them on unbind: a
 * BlurringView, the table and logo images, and a background image. Any id missing from the layout
 * leaves its field null.
 */
package com.jalleto.mdrtmember.ui.component;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalleto.mdrtmember.R;
import com.ms_square.etsyblur.BlurringView;

public final class SplashScreenComponent_ViewBinding implements Unbinder {
  private SplashScreenComponent target;

  public SplashScreenComponent_ViewBinding(SplashScreenComponent target) {
    this(target, target);
  }

  public SplashScreenComponent_ViewBinding(SplashScreenComponent target, View source) {
    this.target = target;

    target.blurringView = Utils.findOptionalViewAsType(source, R.id.blurring_view, "field 'blurringView'", BlurringView.class);
    target.tableImageView = Utils.findOptionalViewAsType(source, R.id.iv_splash_table, "field 'tableImageView'", ImageView.class);
    // The background is looked up as an ImageView, so the view with this id must be an ImageView
    // or the type check in the lookup throws.
    target.background = Utils.findOptionalViewAsType(source, R.id.splash_background, "field 'background'", ImageView.class);
    target.logoImageView = Utils.findOptionalViewAsType(source, R.id.iv_splash_logo, "field 'logoImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashScreenComponent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blurringView = null;
    target.tableImageView = null;
    target.background = null;
    target.logoImageView = null;
  }
}
