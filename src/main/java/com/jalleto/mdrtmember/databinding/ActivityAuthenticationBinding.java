/*
 * Holds typed references to the sign-in screen built from activity_authentication, whose root is a
 * RelativeLayout. The views include credential fields and their validation bars, help and password
 * links, and two app components for an animated button and a splash screen. inflate creates the
 * tree and passes its root to bind, which resolves every child by id. If any child is absent, bind
 * throws a NullPointerException naming it. Each field is final and non-null once bind returns, so
 * callers can use them without checks.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.component.AnimatedButtonComponent;
import com.jalleto.mdrtmember.ui.component.SplashScreenComponent;

public final class ActivityAuthenticationBinding implements ViewBinding {
  /**
   * Kept private with no public twin, so the root is reached only through getRoot(), typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  /**
   * Project view type; if the view under this id is another class, the assignment in bind throws
   * ClassCastException instead of the missing-id error.
   */
  @NonNull
  public final AnimatedButtonComponent componentAnimatedButton;

  @NonNull
  public final SplashScreenComponent componentSplash;

  @NonNull
  public final TextView errorMessageTextView;

  @NonNull
  public final EditText etPassword;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View etPasswordValidationBar;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final View etUsernameValidationBar;

  @NonNull
  public final TextInputLayout inputLayoutPassword;

  @NonNull
  public final Space seperatorTitle;

  @NonNull
  public final TextView tvUseFingerprint;

  @NonNull
  public final TextView txtForgotPassword;

  @NonNull
  public final TextView txtGetHelpWithSignin;

  @NonNull
  public final TextView txtPassword;

  @NonNull
  public final TextView txtReturnToSignin;

  @NonNull
  public final TextView txtShowPassword;

  @NonNull
  public final TextView txtSubheadline;

  @NonNull
  public final TextView txtWelcome;

  /**
   * Private, so bind is the only way to build an instance, and it passes a non-null view for every
   * field.
   */
  private ActivityAuthenticationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnLogin,
      @NonNull AnimatedButtonComponent componentAnimatedButton,
      @NonNull SplashScreenComponent componentSplash, @NonNull TextView errorMessageTextView,
      @NonNull EditText etPassword, @NonNull View etPasswordValidationBar,
      @NonNull EditText etUsername, @NonNull View etUsernameValidationBar,
      @NonNull TextInputLayout inputLayoutPassword, @NonNull Space seperatorTitle,
      @NonNull TextView tvUseFingerprint, @NonNull TextView txtForgotPassword,
      @NonNull TextView txtGetHelpWithSignin, @NonNull TextView txtPassword,
      @NonNull TextView txtReturnToSignin, @NonNull TextView txtShowPassword,
      @NonNull TextView txtSubheadline, @NonNull TextView txtWelcome) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.componentAnimatedButton = componentAnimatedButton;
    this.componentSplash = componentSplash;
    this.errorMessageTextView = errorMessageTextView;
    this.etPassword = etPassword;
    this.etPasswordValidationBar = etPasswordValidationBar;
    this.etUsername = etUsername;
    this.etUsernameValidationBar = etUsernameValidationBar;
    this.inputLayoutPassword = inputLayoutPassword;
    this.seperatorTitle = seperatorTitle;
    this.tvUseFingerprint = tvUseFingerprint;
    this.txtForgotPassword = txtForgotPassword;
    this.txtGetHelpWithSignin = txtGetHelpWithSignin;
    this.txtPassword = txtPassword;
    this.txtReturnToSignin = txtReturnToSignin;
    this.txtShowPassword = txtShowPassword;
    this.txtSubheadline = txtSubheadline;
    this.txtWelcome = txtWelcome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and its layout_ attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the call returns the inflated root rather than parent; when attaching, the
    // root is added by hand afterward, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.activity_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and the first null one exits this block. For example, if both
    // et_password and txt_welcome are absent, the error names et_password because it is checked
    // earlier.
    missingId: {
      id = R.id.btn_login;
      // findViewById infers its return type from the variable, so a view of the wrong class under
      // btn_login throws ClassCastException here.
      AppCompatButton btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.component_animated_button;
      AnimatedButtonComponent componentAnimatedButton = rootView.findViewById(id);
      if (componentAnimatedButton == null) {
        break missingId;
      }

      id = R.id.component_splash;
      SplashScreenComponent componentSplash = rootView.findViewById(id);
      if (componentSplash == null) {
        break missingId;
      }

      id = R.id.error_message_text_view;
      TextView errorMessageTextView = rootView.findViewById(id);
      if (errorMessageTextView == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password_validation_bar;
      View etPasswordValidationBar = rootView.findViewById(id);
      if (etPasswordValidationBar == null) {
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

      id = R.id.input_layout_password;
      TextInputLayout inputLayoutPassword = rootView.findViewById(id);
      if (inputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.seperator_title;
      Space seperatorTitle = rootView.findViewById(id);
      if (seperatorTitle == null) {
        break missingId;
      }

      id = R.id.tv_use_fingerprint;
      TextView tvUseFingerprint = rootView.findViewById(id);
      if (tvUseFingerprint == null) {
        break missingId;
      }

      id = R.id.txt_forgot_password;
      TextView txtForgotPassword = rootView.findViewById(id);
      if (txtForgotPassword == null) {
        break missingId;
      }

      id = R.id.txt_get_help_with_signin;
      TextView txtGetHelpWithSignin = rootView.findViewById(id);
      if (txtGetHelpWithSignin == null) {
        break missingId;
      }

      id = R.id.txt_password;
      TextView txtPassword = rootView.findViewById(id);
      if (txtPassword == null) {
        break missingId;
      }

      id = R.id.txt_return_to_signin;
      TextView txtReturnToSignin = rootView.findViewById(id);
      if (txtReturnToSignin == null) {
        break missingId;
      }

      id = R.id.txt_show_password;
      TextView txtShowPassword = rootView.findViewById(id);
      if (txtShowPassword == null) {
        break missingId;
      }

      id = R.id.txt_subheadline;
      TextView txtSubheadline = rootView.findViewById(id);
      if (txtSubheadline == null) {
        break missingId;
      }

      id = R.id.txt_welcome;
      TextView txtWelcome = rootView.findViewById(id);
      if (txtWelcome == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a non-RelativeLayout root with
      // every id present throws ClassCastException here rather than the missing-id error.
      return new ActivityAuthenticationBinding((RelativeLayout) rootView, btnLogin,
          componentAnimatedButton, componentSplash, errorMessageTextView, etPassword,
          etPasswordValidationBar, etUsername, etUsernameValidationBar, inputLayoutPassword,
          seperatorTitle, tvUseFingerprint, txtForgotPassword, txtGetHelpWithSignin, txtPassword,
          txtReturnToSignin, txtShowPassword, txtSubheadline, txtWelcome);
    }
    // id holds the id of the failed lookup, and getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
