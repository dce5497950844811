/*
 * Holds typed references to the fifteen child views of the R.layout.fragment_edit_contact_info
 * layout, so callers use fields instead of repeated findViewById calls. An instance comes from
 * inflate, which inflates the layout and passes its root to bind, or from bind called directly on
 * an already inflated view. bind looks up each id in a fixed order and builds the object only when
 * every lookup succeeds; the first id not found ends the lookup with a NullPointerException naming
 * that resource. The views are then public final fields, and the root LinearLayout is returned by
 * getRoot.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.component.AnimatedSpinnerComponent;
import com.jalleto.mdrtmember.widget.MDRTEditText;

/**
 * Every field is final and set once in the constructor, so to cover a new view hierarchy call bind
 * again on its root.
 */
public final class FragmentEditContactInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its LinearLayout type matches the cast that
   * bind applies to the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final AnimatedSpinnerComponent componentAnimatedSpinner;

  @NonNull
  public final MDRTEditText emailAddressText;

  /**
   * The home, mobile and office rows each contribute the same three views (a check mark image, a
   * number text and a select text), kept as parallel fields.
   */
  @NonNull
  public final ImageView homeCheckMark;

  @NonNull
  public final TextView homePhoneNumberText;

  @NonNull
  public final TextView homeSelectText;

  @NonNull
  public final RelativeLayout llTopbar;

  @NonNull
  public final ImageView mobileCheckMark;

  @NonNull
  public final TextView mobilePhoneNumberText;

  @NonNull
  public final TextView mobileSelectText;

  @NonNull
  public final ImageView officeCheckMark;

  @NonNull
  public final TextView officePhoneNumberText;

  @NonNull
  public final TextView officeSelectText;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final MDRTEditText websiteText;

  private FragmentEditContactInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull AnimatedSpinnerComponent componentAnimatedSpinner,
      @NonNull MDRTEditText emailAddressText, @NonNull ImageView homeCheckMark,
      @NonNull TextView homePhoneNumberText, @NonNull TextView homeSelectText,
      @NonNull RelativeLayout llTopbar, @NonNull ImageView mobileCheckMark,
      @NonNull TextView mobilePhoneNumberText, @NonNull TextView mobileSelectText,
      @NonNull ImageView officeCheckMark, @NonNull TextView officePhoneNumberText,
      @NonNull TextView officeSelectText, @NonNull TextView saveButton,
      @NonNull MDRTEditText websiteText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.componentAnimatedSpinner = componentAnimatedSpinner;
    this.emailAddressText = emailAddressText;
    this.homeCheckMark = homeCheckMark;
    this.homePhoneNumberText = homePhoneNumberText;
    this.homeSelectText = homeSelectText;
    this.llTopbar = llTopbar;
    this.mobileCheckMark = mobileCheckMark;
    this.mobilePhoneNumberText = mobilePhoneNumberText;
    this.mobileSelectText = mobileSelectText;
    this.officeCheckMark = officeCheckMark;
    this.officePhoneNumberText = officePhoneNumberText;
    this.officeSelectText = officeSelectText;
    this.saveButton = saveButton;
    this.websiteText = websiteText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_* attributes from the XML have no container to
    // be resolved against and are dropped by LayoutInflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, because inflate with true returns
    // the parent rather than the inflated root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.fragment_edit_contact_info, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditContactInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step stores its id before the search, so when break leaves the block, id still holds
    // the one that failed. Example: if homeCheckMark is absent, the first three lookups succeed,
    // the fourth returns null, and id is R.id.homeCheckMark when control reaches the message
    // below.
    missingId: {
      id = R.id.cancel_button;
      // findViewById searches rootView and all of its descendants at any depth, so nesting inside
      // llTopbar or any other container does not matter.
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.componentAnimatedSpinner;
      AnimatedSpinnerComponent componentAnimatedSpinner = rootView.findViewById(id);
      if (componentAnimatedSpinner == null) {
        break missingId;
      }

      id = R.id.emailAddressText;
      MDRTEditText emailAddressText = rootView.findViewById(id);
      if (emailAddressText == null) {
        break missingId;
      }

      id = R.id.homeCheckMark;
      ImageView homeCheckMark = rootView.findViewById(id);
      if (homeCheckMark == null) {
        break missingId;
      }

      id = R.id.homePhoneNumberText;
      TextView homePhoneNumberText = rootView.findViewById(id);
      if (homePhoneNumberText == null) {
        break missingId;
      }

      id = R.id.homeSelectText;
      TextView homeSelectText = rootView.findViewById(id);
      if (homeSelectText == null) {
        break missingId;
      }

      id = R.id.ll_topbar;
      RelativeLayout llTopbar = rootView.findViewById(id);
      if (llTopbar == null) {
        break missingId;
      }

      id = R.id.mobileCheckMark;
      ImageView mobileCheckMark = rootView.findViewById(id);
      if (mobileCheckMark == null) {
        break missingId;
      }

      id = R.id.mobilePhoneNumberText;
      TextView mobilePhoneNumberText = rootView.findViewById(id);
      if (mobilePhoneNumberText == null) {
        break missingId;
      }

      id = R.id.mobileSelectText;
      TextView mobileSelectText = rootView.findViewById(id);
      if (mobileSelectText == null) {
        break missingId;
      }

      id = R.id.officeCheckMark;
      ImageView officeCheckMark = rootView.findViewById(id);
      if (officeCheckMark == null) {
        break missingId;
      }

      id = R.id.officePhoneNumberText;
      TextView officePhoneNumberText = rootView.findViewById(id);
      if (officePhoneNumberText == null) {
        break missingId;
      }

      id = R.id.officeSelectText;
      TextView officeSelectText = rootView.findViewById(id);
      if (officeSelectText == null) {
        break missingId;
      }

      id = R.id.save_button;
      TextView saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.websiteText;
      MDRTEditText websiteText = rootView.findViewById(id);
      if (websiteText == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views; the cast throws ClassCastException
      // if rootView is not a LinearLayout.
      return new FragmentEditContactInfoBinding((LinearLayout) rootView, cancelButton,
          componentAnimatedSpinner, emailAddressText, homeCheckMark, homePhoneNumberText,
          homeSelectText, llTopbar, mobileCheckMark, mobilePhoneNumberText, mobileSelectText,
          officeCheckMark, officePhoneNumberText, officeSelectText, saveButton, websiteText);
    }
    // Converts the numeric id into its full resource name so the message shows a readable
    // identifier instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
