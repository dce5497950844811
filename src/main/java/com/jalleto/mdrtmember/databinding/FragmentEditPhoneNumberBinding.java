/*
 * Binds the ten child views of R.layout.fragment_edit_phone_number, four MDRTEditText inputs and
 * several TextViews, to public final fields. inflate produces the root view and hands it to bind;
 * bind tries each id in turn and either returns a full binding or throws a NullPointerException
 * naming the first absent id. The root LinearLayout is kept privately and returned by getRoot.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.component.AnimatedSpinnerComponent;
import com.jalleto.mdrtmember.widget.MDRTEditText;

public final class FragmentEditPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * areaCodeText, countryCodeText, extText and phoneNumberText are all MDRTEditText, so they share
   * that widget's API.
   */
  @NonNull
  public final MDRTEditText areaCodeText;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final AnimatedSpinnerComponent componentAnimatedSpinner;

  @NonNull
  public final MDRTEditText countryCodeText;

  @NonNull
  public final TextView extLabel;

  @NonNull
  public final MDRTEditText extText;

  @NonNull
  public final RelativeLayout llTopbar;

  @NonNull
  public final MDRTEditText phoneNumberText;

  @NonNull
  public final TextView saveButton;

  /**
   * The only field among these four bindings that is looked up with R.id.toolbar_title_text.
   */
  @NonNull
  public final TextView toolbarTitleText;

  /**
   * Every parameter has already passed the null check in bind before reaching this constructor.
   */
  private FragmentEditPhoneNumberBinding(@NonNull LinearLayout rootView,
      @NonNull MDRTEditText areaCodeText, @NonNull TextView cancelButton,
      @NonNull AnimatedSpinnerComponent componentAnimatedSpinner,
      @NonNull MDRTEditText countryCodeText, @NonNull TextView extLabel,
      @NonNull MDRTEditText extText, @NonNull RelativeLayout llTopbar,
      @NonNull MDRTEditText phoneNumberText, @NonNull TextView saveButton,
      @NonNull TextView toolbarTitleText) {
    this.rootView = rootView;
    this.areaCodeText = areaCodeText;
    this.cancelButton = cancelButton;
    this.componentAnimatedSpinner = componentAnimatedSpinner;
    this.countryCodeText = countryCodeText;
    this.extLabel = extLabel;
    this.extText = extText;
    this.llTopbar = llTopbar;
    this.phoneNumberText = phoneNumberText;
    this.saveButton = saveButton;
    this.toolbarTitleText = toolbarTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attaching, because attachToRoot true would make inflate return
    // the parent instead of the root that bind must inspect.
    View root = inflater.inflate(R.layout.fragment_edit_phone_number, parent, false);
    // parent is @Nullable in the signature, but must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditPhoneNumberBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A failed lookup jumps straight past the constructor call to the error path below, with id
    // left at the value that failed. Example: if extText is missing, five lookups succeed and id
    // holds R.id.extText.
    missingId: {
      id = R.id.area_code_text;
      MDRTEditText areaCodeText = rootView.findViewById(id);
      if (areaCodeText == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.componentAnimatedSpinner;
      AnimatedSpinnerComponent componentAnimatedSpinner = rootView.findViewById(id);
      if (componentAnimatedSpinner == null) {
        break missingId;
      }

      id = R.id.countryCodeText;
      MDRTEditText countryCodeText = rootView.findViewById(id);
      if (countryCodeText == null) {
        break missingId;
      }

      id = R.id.extLabel;
      TextView extLabel = rootView.findViewById(id);
      if (extLabel == null) {
        break missingId;
      }

      id = R.id.extText;
      MDRTEditText extText = rootView.findViewById(id);
      if (extText == null) {
        break missingId;
      }

      id = R.id.ll_topbar;
      RelativeLayout llTopbar = rootView.findViewById(id);
      if (llTopbar == null) {
        break missingId;
      }

      id = R.id.phone_number_text;
      MDRTEditText phoneNumberText = rootView.findViewById(id);
      if (phoneNumberText == null) {
        break missingId;
      }

      id = R.id.save_button;
      TextView saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.toolbar_title_text;
      TextView toolbarTitleText = rootView.findViewById(id);
      if (toolbarTitleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though every
      // child view was found.
      return new FragmentEditPhoneNumberBinding((LinearLayout) rootView, areaCodeText, cancelButton,
          componentAnimatedSpinner, countryCodeText, extLabel, extText, llTopbar, phoneNumberText,
          saveButton, toolbarTitleText);
    }
    // getResourceName gives the full package-qualified name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
