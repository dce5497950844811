/*
 * Binds the account-completion form onto CompleteAccountFragment: nine display fields, three
 * tappable views and three values read from resources. Every view lookup is required, so a layout
 * missing any id throws IllegalStateException when the binding is built. Taps on the continue
 * icon, the link text and the terms checkbox call onContinueClicked, onMDRTLinkClicked and
 * onTermsChecked. unbind nulls the view fields, detaches all three listeners and throws if it is
 * called again.
 */
package com.jalleto.mdrtmember.ui.onboarding;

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

public final class CompleteAccountFragment_ViewBinding implements Unbinder {
  private CompleteAccountFragment target;

  private View viewIvContinue;

  private View viewTxtMdrtLink;

  private View viewCbTermsPolicy;

  public CompleteAccountFragment_ViewBinding(final CompleteAccountFragment target, View source) {
    this.target = target;

    View view;
    target.termsCheckedTextView = Utils.findRequiredViewAsType(source, R.id.tv_terms_policy, "field 'termsCheckedTextView'", android.widget.TextView.class);
    target.txtBioRemainingChars = Utils.findRequiredViewAsType(source, R.id.txt_remaining_bio_chars, "field 'txtBioRemainingChars'", android.widget.TextView.class);
    target.txtBiography = Utils.findRequiredViewAsType(source, R.id.txt_biography, "field 'txtBiography'", android.widget.TextView.class);
    target.parentScrollView = Utils.findRequiredViewAsType(source, R.id.parent_scrollview, "field 'parentScrollView'", android.widget.ScrollView.class);
    target.profileImageComponent = Utils.findRequiredViewAsType(source, R.id.component_profile_image, "field 'profileImageComponent'", com.jalleto.mdrtmember.ui.profileImage.ProfileImageComponent.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'nameTextView'", android.widget.TextView.class);
    target.locationTextView = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'locationTextView'", android.widget.TextView.class);
    target.emailTextView = Utils.findRequiredViewAsType(source, R.id.txt_email, "field 'emailTextView'", android.widget.TextView.class);
    target.animatedSpinnerComponent = Utils.findRequiredViewAsType(source, R.id.component_spinner_animated, "field 'animatedSpinnerComponent'", com.jalleto.mdrtmember.ui.component.AnimatedSpinnerComponent.class);
    // castView checks that the found view really is an ImageView, so a different widget class at
    // iv_continue throws here rather than later in the fragment.
    view = Utils.findRequiredView(source, R.id.iv_continue, "field 'continueBtn' and method 'onContinueClicked'");
    target.continueBtn = Utils.castView(view, R.id.iv_continue, "field 'continueBtn'", android.widget.ImageView.class);
    viewIvContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClicked();
      }
    });
    // Only the listener is bound for txt_mdrt_link; the fragment has no field for it, so
    // viewTxtMdrtLink is the only handle unbind has.
    view = Utils.findRequiredView(source, R.id.txt_mdrt_link, "method 'onMDRTLinkClicked'");
    viewTxtMdrtLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMDRTLinkClicked();
      }
    });
    // A click listener on a CheckBox runs after the box has toggled itself, so onTermsChecked sees
    // the new checked state; changing the state in code does not call it.
    view = Utils.findRequiredView(source, R.id.cb_terms_policy, "field 'termsCheckBox' and method 'onTermsChecked'");
    target.termsCheckBox = Utils.castView(view, R.id.cb_terms_policy, "field 'termsCheckBox'", android.widget.CheckBox.class);
    viewCbTermsPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsChecked();
      }
    });

    // The two strings and the color are read once here from the source view's context, so they
    // follow the configuration at bind time, and unbind leaves them because they hold no views.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.galleryString = res.getString(R.string.profile_photo_option_gallery);
    target.cameraString = res.getString(R.string.profile_photo_option_camera);
    target.colorPinkishGrey = ContextCompat.getColor(context, R.color.pinkish_grey);
  }

  @Override
  public void unbind() {
    CompleteAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment keeps no views after unbinding; reading any of them
    // afterwards gives null.
    target.continueBtn = null;
    target.termsCheckBox = null;
    target.termsCheckedTextView = null;
    target.txtBioRemainingChars = null;
    target.txtBiography = null;
    target.parentScrollView = null;
    target.profileImageComponent = null;
    target.nameTextView = null;
    target.locationTextView = null;
    target.emailTextView = null;
    target.animatedSpinnerComponent = null;

    viewIvContinue.setOnClickListener(null);
    viewIvContinue = null;
    viewTxtMdrtLink.setOnClickListener(null);
    viewTxtMdrtLink = null;
    viewCbTermsPolicy.setOnClickListener(null);
    viewCbTermsPolicy = null;
  }
}
