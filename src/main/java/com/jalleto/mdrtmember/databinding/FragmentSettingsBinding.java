/*
 * Gives calling code typed references to the views of the settings layout, so it needs no lookups
 * of its own. Both inflate overloads pass the inflated root to bind. bind looks up each required
 * child by id and either builds the binding or throws, naming the first id it could not find. The
 * root must be a FrameLayout: it is cast once for settingsLayout and again for the private root,
 * so settingsLayout and getRoot() return the same object. Every field is final and set once in the
 * private constructor.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;

/**
 * The constructor is private, so instances come only from the static inflate and bind methods.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot(), unlike the public child fields.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final ImageView imgBackArrow;

  @NonNull
  public final ImageView ivAccount;

  @NonNull
  public final ImageView ivLanguage;

  @NonNull
  public final ImageView ivNotifictions;

  @NonNull
  public final ImageView ivPrivacy;

  @NonNull
  public final RelativeLayout llTopbar;

  @NonNull
  public final RelativeLayout rlAccount;

  @NonNull
  public final RelativeLayout rlLanguage;

  @NonNull
  public final RelativeLayout rlNotifications;

  @NonNull
  public final RelativeLayout rlPrivacy;

  /**
   * Not a child lookup: bind fills this with the root view itself, so it is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final FrameLayout settingsLayout;

  @NonNull
  public final Space spaceBelowAccountInfoContainer;

  @NonNull
  public final Space spaceBelowLanguageContainer;

  @NonNull
  public final Space spaceBelowNotificationsContainer;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvNotifications;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView txtContactEmail;

  @NonNull
  public final TextView txtContactPhone;

  /**
   * Stores the references it is given without checking them. It relies on bind having rejected
   * every null lookup first.
   */
  private FragmentSettingsBinding(@NonNull FrameLayout rootView, @NonNull TextView appVersion,
      @NonNull ImageView imgBackArrow, @NonNull ImageView ivAccount, @NonNull ImageView ivLanguage,
      @NonNull ImageView ivNotifictions, @NonNull ImageView ivPrivacy,
      @NonNull RelativeLayout llTopbar, @NonNull RelativeLayout rlAccount,
      @NonNull RelativeLayout rlLanguage, @NonNull RelativeLayout rlNotifications,
      @NonNull RelativeLayout rlPrivacy, @NonNull FrameLayout settingsLayout,
      @NonNull Space spaceBelowAccountInfoContainer, @NonNull Space spaceBelowLanguageContainer,
      @NonNull Space spaceBelowNotificationsContainer, @NonNull TextView tvAccount,
      @NonNull TextView tvLanguage, @NonNull TextView tvNotifications, @NonNull TextView tvPolicy,
      @NonNull TextView tvPrivacy, @NonNull TextView tvTerms, @NonNull TextView txtContactEmail,
      @NonNull TextView txtContactPhone) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.imgBackArrow = imgBackArrow;
    this.ivAccount = ivAccount;
    this.ivLanguage = ivLanguage;
    this.ivNotifictions = ivNotifictions;
    this.ivPrivacy = ivPrivacy;
    this.llTopbar = llTopbar;
    this.rlAccount = rlAccount;
    this.rlLanguage = rlLanguage;
    this.rlNotifications = rlNotifications;
    this.rlPrivacy = rlPrivacy;
    this.settingsLayout = settingsLayout;
    this.spaceBelowAccountInfoContainer = spaceBelowAccountInfoContainer;
    this.spaceBelowLanguageContainer = spaceBelowLanguageContainer;
    this.spaceBelowNotificationsContainer = spaceBelowNotificationsContainer;
    this.tvAccount = tvAccount;
    this.tvLanguage = tvLanguage;
    this.tvNotifications = tvNotifications;
    this.tvPolicy = tvPolicy;
    this.tvPrivacy = tvPrivacy;
    this.tvTerms = tvTerms;
    this.txtContactEmail = txtContactEmail;
    this.txtContactPhone = txtContactPhone;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot resolve the root's layout attributes against one, and
    // the caller must add the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can give the root layout params of the parent's type.
    // attachToRoot stays false because, when attaching, inflate returns the parent instead of the
    // layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, as long as it is the FrameLayout root and
   * contains every id below. findViewById searches the root and all its descendants.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // In this labeled block, each failed lookup breaks out with id still holding the failing id.
    // That skips the constructor and falls through to the throw, while success returns from inside
    // the block.
    missingId: {
      // Lookups run in this fixed order and stop at the first missing view. If tv_policy and
      // tv_terms were both absent, only tv_policy would be reported.
      id = R.id.appVersion;
      TextView appVersion = rootView.findViewById(id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.img_back_arrow;
      ImageView imgBackArrow = rootView.findViewById(id);
      if (imgBackArrow == null) {
        break missingId;
      }

      id = R.id.ivAccount;
      ImageView ivAccount = rootView.findViewById(id);
      if (ivAccount == null) {
        break missingId;
      }

      id = R.id.ivLanguage;
      ImageView ivLanguage = rootView.findViewById(id);
      if (ivLanguage == null) {
        break missingId;
      }

      id = R.id.ivNotifictions;
      ImageView ivNotifictions = rootView.findViewById(id);
      if (ivNotifictions == null) {
        break missingId;
      }

      id = R.id.ivPrivacy;
      ImageView ivPrivacy = rootView.findViewById(id);
      if (ivPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_topbar;
      RelativeLayout llTopbar = rootView.findViewById(id);
      if (llTopbar == null) {
        break missingId;
      }

      id = R.id.rlAccount;
      RelativeLayout rlAccount = rootView.findViewById(id);
      if (rlAccount == null) {
        break missingId;
      }

      id = R.id.rlLanguage;
      RelativeLayout rlLanguage = rootView.findViewById(id);
      if (rlLanguage == null) {
        break missingId;
      }

      id = R.id.rlNotifications;
      RelativeLayout rlNotifications = rootView.findViewById(id);
      if (rlNotifications == null) {
        break missingId;
      }

      id = R.id.rlPrivacy;
      RelativeLayout rlPrivacy = rootView.findViewById(id);
      if (rlPrivacy == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout. Because it runs
      // before the remaining lookups, a wrong root type combined with a missing later id reports
      // the cast, not the id.
      FrameLayout settingsLayout = (FrameLayout) rootView;

      id = R.id.space_below_account_info_container;
      Space spaceBelowAccountInfoContainer = rootView.findViewById(id);
      if (spaceBelowAccountInfoContainer == null) {
        break missingId;
      }

      id = R.id.space_below_language_container;
      Space spaceBelowLanguageContainer = rootView.findViewById(id);
      if (spaceBelowLanguageContainer == null) {
        break missingId;
      }

      id = R.id.space_below_notifications_container;
      Space spaceBelowNotificationsContainer = rootView.findViewById(id);
      if (spaceBelowNotificationsContainer == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvNotifications;
      TextView tvNotifications = rootView.findViewById(id);
      if (tvNotifications == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = rootView.findViewById(id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = rootView.findViewById(id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.txt_contact_email;
      TextView txtContactEmail = rootView.findViewById(id);
      if (txtContactEmail == null) {
        break missingId;
      }

      id = R.id.txt_contact_phone;
      TextView txtContactPhone = rootView.findViewById(id);
      if (txtContactPhone == null) {
        break missingId;
      }

      // The root is cast again here for the private root field.
      return new FragmentSettingsBinding((FrameLayout) rootView, appVersion, imgBackArrow, ivAccount,
          ivLanguage, ivNotifictions, ivPrivacy, llTopbar, rlAccount, rlLanguage, rlNotifications,
          rlPrivacy, settingsLayout, spaceBelowAccountInfoContainer, spaceBelowLanguageContainer,
          spaceBelowNotificationsContainer, tvAccount, tvLanguage, tvNotifications, tvPolicy,
          tvPrivacy, tvTerms, txtContactEmail, txtContactPhone);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message ends
    // with something like id/tv_terms.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws instead of returning a partial binding, so every public field of a
    // built binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
