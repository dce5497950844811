/*
 * Keeps typed references to the 23 required views of the activity_forgot_password layout, whose
 * root is a RelativeLayout. The views include three text inputs, each with its own validation bar
 * view, show toggles for the two password fields, header and note texts, an error text, spacers
 * and the action controls. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up each child by id in a fixed order and passes all of them to the private
 * constructor. It returns a binding only when every lookup succeeds; otherwise it throws, naming
 * the first id it could not find.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.component.AnimatedButtonComponent;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final AnimatedButtonComponent componentAnimatedButton;

  @NonNull
  public final TextView errorMessageTextView;

  @NonNull
  public final EditText etConfirmPassword;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast; the same
   * holds for the other two validation bars.
   */
  @NonNull
  public final View etConfirmPasswordValidationBar;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final View etNewPasswordValidationBar;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final View etUsernameValidationBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llForm;

  /**
   * Declared with the carbon.widget LinearLayout class, not the android.widget one imported above.
   * That is why the full name is written out; llUsername uses the same class.
   */
  @NonNull
  public final carbon.widget.LinearLayout llPassword;

  /**
   * A LinearLayout child found by id, separate from the RelativeLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final carbon.widget.LinearLayout llUsername;

  /**
   * Declared as a plain View, as is spaceTop; bind only requires that a view with this id exists.
   */
  @NonNull
  public final View spaceAfterInputs;

  @NonNull
  public final View spaceTop;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvReturn;

  @NonNull
  public final TextView tvShowConfirmPassword;

  @NonNull
  public final TextView tvShowNewPassword;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Private, and called only from bind. Its parameter order must match the argument order in bind,
   * because several neighbouring parameters share a type and a swap would still compile.
   */
  private ActivityForgotPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAction,
      @NonNull AnimatedButtonComponent componentAnimatedButton,
      @NonNull TextView errorMessageTextView, @NonNull EditText etConfirmPassword,
      @NonNull View etConfirmPasswordValidationBar, @NonNull EditText etNewPassword,
      @NonNull View etNewPasswordValidationBar, @NonNull EditText etUsername,
      @NonNull View etUsernameValidationBar, @NonNull ImageView ivBack,
      @NonNull LinearLayout llForm, @NonNull carbon.widget.LinearLayout llPassword,
      @NonNull LinearLayout llRoot, @NonNull carbon.widget.LinearLayout llUsername,
      @NonNull View spaceAfterInputs, @NonNull View spaceTop, @NonNull TextView tvDesc,
      @NonNull TextView tvHeader, @NonNull TextView tvNote, @NonNull TextView tvReturn,
      @NonNull TextView tvShowConfirmPassword, @NonNull TextView tvShowNewPassword,
      @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.componentAnimatedButton = componentAnimatedButton;
    this.errorMessageTextView = errorMessageTextView;
    this.etConfirmPassword = etConfirmPassword;
    this.etConfirmPasswordValidationBar = etConfirmPasswordValidationBar;
    this.etNewPassword = etNewPassword;
    this.etNewPasswordValidationBar = etNewPasswordValidationBar;
    this.etUsername = etUsername;
    this.etUsernameValidationBar = etUsernameValidationBar;
    this.ivBack = ivBack;
    this.llForm = llForm;
    this.llPassword = llPassword;
    this.llRoot = llRoot;
    this.llUsername = llUsername;
    this.spaceAfterInputs = spaceAfterInputs;
    this.spaceTop = spaceTop;
    this.tvDesc = tvDesc;
    this.tvHeader = tvHeader;
    this.tvNote = tvNote;
    this.tvReturn = tvReturn;
    this.tvShowConfirmPassword = tvShowConfirmPassword;
    this.tvShowNewPassword = tvShowNewPassword;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree with no parent layout params, for use cases that attach the root
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; addView attaches when the flag
    // is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it holds the one id whose view was not
    // found.
    int id;
    // Lookups run in this order and the first null ends the block, so when several views are
    // absent only the first in this order is reported.
    missingId: {
      id = R.id.btn_action;
      Button btnAction = rootView.findViewById(id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.component_animated_button;
      AnimatedButtonComponent componentAnimatedButton = rootView.findViewById(id);
      if (componentAnimatedButton == null) {
        break missingId;
      }

      id = R.id.error_message_text_view;
      TextView errorMessageTextView = rootView.findViewById(id);
      if (errorMessageTextView == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      EditText etConfirmPassword = rootView.findViewById(id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_confirm_password_validation_bar;
      View etConfirmPasswordValidationBar = rootView.findViewById(id);
      if (etConfirmPasswordValidationBar == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      EditText etNewPassword = rootView.findViewById(id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_new_password_validation_bar;
      View etNewPasswordValidationBar = rootView.findViewById(id);
      if (etNewPasswordValidationBar == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = rootView.findViewById(id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.et_username_validation_bar;
      View etUsernameValidationBar = rootView.findViewById(id);
      if (etUsernameValidationBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_form;
      LinearLayout llForm = rootView.findViewById(id);
      if (llForm == null) {
        break missingId;
      }

      id = R.id.ll_password;
      // findViewById is generic, so the result is cast to the declared type here. If the view with
      // this id is of another class, this line throws ClassCastException rather than falling
      // through to the missing-id path.
      carbon.widget.LinearLayout llPassword = rootView.findViewById(id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_username;
      carbon.widget.LinearLayout llUsername = rootView.findViewById(id);
      if (llUsername == null) {
        break missingId;
      }

      id = R.id.space_after_inputs;
      View spaceAfterInputs = rootView.findViewById(id);
      if (spaceAfterInputs == null) {
        break missingId;
      }

      id = R.id.space_top;
      View spaceTop = rootView.findViewById(id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_return;
      TextView tvReturn = rootView.findViewById(id);
      if (tvReturn == null) {
        break missingId;
      }

      id = R.id.tv_show_confirm_password;
      TextView tvShowConfirmPassword = rootView.findViewById(id);
      if (tvShowConfirmPassword == null) {
        break missingId;
      }

      id = R.id.tv_show_new_password;
      TextView tvShowNewPassword = rootView.findViewById(id);
      if (tvShowNewPassword == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout. The arguments follow the constructor's
      // parameter order one for one.
      return new ActivityForgotPasswordBinding((RelativeLayout) rootView, btnAction,
          componentAnimatedButton, errorMessageTextView, etConfirmPassword,
          etConfirmPasswordValidationBar, etNewPassword, etNewPasswordValidationBar, etUsername,
          etUsernameValidationBar, ivBack, llForm, llPassword, llRoot, llUsername, spaceAfterInputs,
          spaceTop, tvDesc, tvHeader, tvNote, tvReturn, tvShowConfirmPassword, tvShowNewPassword,
          tvSubtitle);
    }
    // Example: if et_new_password is absent, the lookups before it succeed, id equals
    // R.id.et_new_password, and the message ends with a name of the form
    // package:id/et_new_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
