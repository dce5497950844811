/*
 * Binds an AddedBannerComponent's optional child views and four resolved colors, and clears the
 * view references again on unbind. The two-argument constructor does the work, and the
 * one-argument form uses the component itself as the lookup root. Each view is found by id under
 * the source, so a field is null when its id is absent from the inflated layout.
 */
package com.jalleto.mdrtmember.ui.component;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import carbon.widget.LinearLayout;

import com.jalleto.mdrtmember.R;

public final class AddedBannerComponent_ViewBinding implements Unbinder {
  private AddedBannerComponent target;

  public AddedBannerComponent_ViewBinding(AddedBannerComponent target) {
    this(target, target);
  }

  public AddedBannerComponent_ViewBinding(AddedBannerComponent target, View source) {
    this.target = target;

    target.addedToListLinearLayout = Utils.findOptionalViewAsType(source, R.id.ll_added_to_list, "field 'addedToListLinearLayout'", LinearLayout.class);
    target.addedListImageView = Utils.findOptionalViewAsType(source, R.id.iv_added_list, "field 'addedListImageView'", ImageView.class);
    target.savedToTextView = Utils.findOptionalViewAsType(source, R.id.tv_saved_to, "field 'savedToTextView'", TextView.class);
    target.addedListTextView = Utils.findOptionalViewAsType(source, R.id.tv_saved_bookmark, "field 'addedListTextView'", TextView.class);
    target.undoTextView = Utils.findOptionalViewAsType(source, R.id.tv_undo, "field 'undoTextView'", TextView.class);

    // Colors are resolved once from the source's context, so the theme in effect at bind time
    // decides the stored values. Unbind leaves these int fields set.
    Context context = source.getContext();
    target.colorWhite = ContextCompat.getColor(context, R.color.white);
    target.colorBlack = ContextCompat.getColor(context, R.color.black);
    target.colorPinkishGrey = ContextCompat.getColor(context, R.color.pinkish_grey);
    target.colorBrownishGrey = ContextCompat.getColor(context, R.color.brownish_grey);
  }

  @Override
  public void unbind() {
    AddedBannerComponent target = this.target;
    // Unbinding twice fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addedToListLinearLayout = null;
    target.addedListImageView = null;
    target.savedToTextView = null;
    target.addedListTextView = null;
    target.undoTextView = null;
  }
}
