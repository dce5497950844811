/*
 * Gives typed access to the twelve child views of R.layout.fragment_edit_personal_info: editable
 * MDRTEditText fields, MDRTTextView displays, plain TextView labels and buttons, and two layout
 * containers. Both inflate overloads end in bind, which checks each id in order and throws a
 * NullPointerException naming the first one missing; otherwise it passes every view to the private
 * constructor. After construction the object holds no further logic, and callers read the public
 * final fields or getRoot.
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
import com.jalleto.mdrtmember.widget.MDRTTextView;

public final class FragmentEditPersonalInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so callers can use ViewGroup methods such as addView or removeAllViews
   * on it without a cast.
   */
  @NonNull
  public final LinearLayout additionalLanguagesContainer;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final MDRTEditText cityText;

  @NonNull
  public final AnimatedSpinnerComponent componentAnimatedSpinner;

  /**
   * countryText and preferredLanguageText are MDRTTextView, not MDRTEditText; if the layout used
   * another widget type under these ids, the assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final MDRTTextView countryText;

  @NonNull
  public final RelativeLayout llTopbar;

  @NonNull
  public final MDRTEditText localPreferredNameText;

  @NonNull
  public final MDRTTextView preferredLanguageText;

  @NonNull
  public final MDRTEditText preferredNameText;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView stateLabel;

  @NonNull
  public final MDRTEditText stateText;

  /**
   * Only bind calls this, after confirming that no argument is null.
   */
  private FragmentEditPersonalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout additionalLanguagesContainer, @NonNull TextView cancelButton,
      @NonNull MDRTEditText cityText, @NonNull AnimatedSpinnerComponent componentAnimatedSpinner,
      @NonNull MDRTTextView countryText, @NonNull RelativeLayout llTopbar,
      @NonNull MDRTEditText localPreferredNameText, @NonNull MDRTTextView preferredLanguageText,
      @NonNull MDRTEditText preferredNameText, @NonNull TextView saveButton,
      @NonNull TextView stateLabel, @NonNull MDRTEditText stateText) {
    this.rootView = rootView;
    this.additionalLanguagesContainer = additionalLanguagesContainer;
    this.cancelButton = cancelButton;
    this.cityText = cityText;
    this.componentAnimatedSpinner = componentAnimatedSpinner;
    this.countryText = countryText;
    this.llTopbar = llTopbar;
    this.localPreferredNameText = localPreferredNameText;
    this.preferredLanguageText = preferredLanguageText;
    this.preferredNameText = preferredNameText;
    this.saveButton = saveButton;
    this.stateLabel = stateLabel;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is the LinearLayout that bind cast and stored, not a wrapper around it.
    return rootView;
  }

  @NonNull
  public static FragmentEditPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container, leaving the caller to attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView lets the parent supply layout params while
    // this method still gets the root view back for bind.
    View root = inflater.inflate(R.layout.fragment_edit_personal_info, parent, false);
    // A true flag with a null parent fails at addView, so attachment requires a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditPersonalInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The lookups run in alphabetical order of the field names, so the reported id is the first
    // missing one in that order, not necessarily the first missing one on screen.
    missingId: {
      id = R.id.additionalLanguagesContainer;
      LinearLayout additionalLanguagesContainer = rootView.findViewById(id);
      if (additionalLanguagesContainer == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cityText;
      MDRTEditText cityText = rootView.findViewById(id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.componentAnimatedSpinner;
      AnimatedSpinnerComponent componentAnimatedSpinner = rootView.findViewById(id);
      if (componentAnimatedSpinner == null) {
        break missingId;
      }

      id = R.id.countryText;
      MDRTTextView countryText = rootView.findViewById(id);
      if (countryText == null) {
        break missingId;
      }

      id = R.id.ll_topbar;
      RelativeLayout llTopbar = rootView.findViewById(id);
      if (llTopbar == null) {
        break missingId;
      }

      id = R.id.localPreferredNameText;
      MDRTEditText localPreferredNameText = rootView.findViewById(id);
      if (localPreferredNameText == null) {
        break missingId;
      }

      id = R.id.preferredLanguageText;
      MDRTTextView preferredLanguageText = rootView.findViewById(id);
      if (preferredLanguageText == null) {
        break missingId;
      }

      id = R.id.preferredNameText;
      MDRTEditText preferredNameText = rootView.findViewById(id);
      if (preferredNameText == null) {
        break missingId;
      }

      id = R.id.save_button;
      TextView saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.stateLabel;
      TextView stateLabel = rootView.findViewById(id);
      if (stateLabel == null) {
        break missingId;
      }

      id = R.id.stateText;
      MDRTEditText stateText = rootView.findViewById(id);
      if (stateText == null) {
        break missingId;
      }

      // Control reaches this return only if no break fired, meaning all twelve views were found.
      return new FragmentEditPersonalInfoBinding((LinearLayout) rootView,
          additionalLanguagesContainer, cancelButton, cityText, componentAnimatedSpinner,
          countryText, llTopbar, localPreferredNameText, preferredLanguageText, preferredNameText,
          saveButton, stateLabel, stateText);
    }
    // Runs only after a break; id still holds the failed lookup, and getResourceName turns it into
    // a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
