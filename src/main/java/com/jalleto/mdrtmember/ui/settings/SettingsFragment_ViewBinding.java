/*
 * Connects a SettingsFragment to its inflated layout. The constructor looks up views under the
 * source view and stores two of them straight into the fragment's fields. It also attaches a
 * debounced click listener to nine views, each forwarding a tap to a matching fragment method.
 * Each clicked view is kept in a field of this binder so unbind can later detach its listener. The
 * constructor runs once before unbind, and unbind may run only once, because a second call finds
 * target already cleared and throws IllegalStateException.
 */
package com.jalleto.mdrtmember.ui.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalleto.mdrtmember.R;

public final class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment while bound and is set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private SettingsFragment target;

  private View viewBackArrow;

  private View viewAccount;

  private View viewLanguage;

  private View viewNotifications;

  private View viewContactEmail;

  private View viewContactPhone;

  private View viewTerms;

  private View viewPolicy;

  private View viewPrivacy;

  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    // Plain findViewById leaves the field null when the layout lacks this id, without the type
    // check that findOptionalViewAsType adds on the next line.
    target.spSpaceBelowNotifications = source.findViewById(R.id.space_below_notifications_container);
    target.appVersionTextView = Utils.findOptionalViewAsType(source, R.id.appVersion, "field 'appVersionTextView'", TextView.class);
    View view;
    // findRequiredView throws when the id is missing, so every clickable view below must exist in
    // the layout; the quoted string names the method in that error.
    view = Utils.findRequiredView(source, R.id.img_back_arrow, "method 'onBackArrowClicked'");
    viewBackArrow = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable task has run on the
    // main thread, so a fast double tap does not call the fragment method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackArrowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAccount, "method 'onAccountClicked'");
    viewAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccountClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlLanguage, "method 'onLanguageClicked'");
    viewLanguage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLanguageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlNotifications, "method 'onNotificationsClicked'");
    viewNotifications = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotificationsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_contact_email, "method 'onEmailAddressClicked'");
    viewContactEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailAddressClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_contact_phone, "method 'onPhoneNumberClicked'");
    viewContactPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneNumberClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_terms, "method 'onTermsOfUseClicked'");
    viewTerms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsOfUseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_policy, "method 'onPrivacyPolicyClicked'");
    viewPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyPolicyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPrivacy, "method 'onPrivacyPreferencesClicked'");
    viewPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyPreferencesClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local lets the field be nulled first while the fragment's fields below
    // are still reset through the local.
    SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spSpaceBelowNotifications = null;
    target.appVersionTextView = null;

    // The anonymous listeners capture target, so removing them drops the views' reference back to
    // the fragment.
    viewBackArrow.setOnClickListener(null);
    viewBackArrow = null;
    viewAccount.setOnClickListener(null);
    viewAccount = null;
    viewLanguage.setOnClickListener(null);
    viewLanguage = null;
    viewNotifications.setOnClickListener(null);
    viewNotifications = null;
    viewContactEmail.setOnClickListener(null);
    viewContactEmail = null;
    viewContactPhone.setOnClickListener(null);
    viewContactPhone = null;
    viewTerms.setOnClickListener(null);
    viewTerms = null;
    viewPolicy.setOnClickListener(null);
    viewPolicy = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
  }
}
