/*
 * Binds an EmptyStateComponent's root, image, header, description and button views, plus six
 * resolved colors. Every view lookup is optional, so a layout missing an id leaves that field null
 * rather than failing, and code using the component must allow for that. The one-argument
 * constructor treats the component as its own view root. Unbind nulls the six view fields and
 * marks the binding cleared, but the color ints stay in place.
 */
package com.jalleto.mdrtmember.ui.component;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalleto.mdrtmember.R;

public final class EmptyStateComponent_ViewBinding implements Unbinder {
  private EmptyStateComponent target;

  public EmptyStateComponent_ViewBinding(EmptyStateComponent target) {
    this(target, target);
  }

  public EmptyStateComponent_ViewBinding(EmptyStateComponent target, View source) {
    this.target = target;

    target.llRoot = Utils.findOptionalViewAsType(source, R.id.ll_empty_state, "field 'llRoot'", LinearLayout.class);
    target.imageView = Utils.findOptionalViewAsType(source, R.id.iv_empty_state, "field 'imageView'", ImageView.class);
    target.headerTextView = Utils.findOptionalViewAsType(source, R.id.tv_empty_state_header, "field 'headerTextView'", TextView.class);
    target.descriptionTextView = Utils.findOptionalViewAsType(source, R.id.tv_empty_state_description, "field 'descriptionTextView'", TextView.class);
    target.btnRelativeLayout = Utils.findOptionalViewAsType(source, R.id.rl_empty_state_btn, "field 'btnRelativeLayout'", RelativeLayout.class);
    target.btnTextView = Utils.findOptionalViewAsType(source, R.id.tv_empty_state_btn, "field 'btnTextView'", TextView.class);

    // Colors come from the source view's context, so they reflect the theme active when binding
    // happened.
    Context context = source.getContext();
    target.colorBlack = ContextCompat.getColor(context, R.color.black);
    target.colorWhite = ContextCompat.getColor(context, R.color.white);
    target.colorLightGreyTwo = ContextCompat.getColor(context, R.color.light_grey_two);
    // This color comes from the platform's resources rather than the app's R class, so it resolves
    // whether or not the app defines one.
    target.colorTransparent = ContextCompat.getColor(context, android.R.color.transparent);
    target.colorPinkishGrey = ContextCompat.getColor(context, R.color.pinkish_grey);
    target.colorGreenyBlue = ContextCompat.getColor(context, R.color.greeny_blue);
  }

  @Override
  public void unbind() {
    EmptyStateComponent target = this.target;
    // Calling unbind a second time throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.imageView = null;
    target.headerTextView = null;
    target.descriptionTextView = null;
    target.btnRelativeLayout = null;
    target.btnTextView = null;
  }
}
