/*
 * Butter Knife binding for the sign-in activity. The constructor looks up each view in the source
 * tree, stores it in the activity's fields, attaches focus, text and click listeners that forward
 * to the activity's handlers, and reads two colours. Views that carry listeners are also kept here
 * so unbind can detach exactly what was attached. unbind follows a successful construction and may
 * run only once; it clears the activity's view fields and the listeners, so the views no longer
 * reach the activity through the anonymous listener classes.
 */
package com.jalleto.mdrtmember.ui.authentication;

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

public final class AuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks a binding that was already
   * released.
   */
  private AuthenticationActivity target;

  private View viewEtUsername;

  /**
   * Held because removeTextChangedListener needs the same watcher instance that was added.
   */
  private TextWatcher viewEtUsernameTextWatcher;

  private View viewEtPassword;

  private TextWatcher viewEtPasswordTextWatcher;

  private View viewBtnLogin;

  private View viewTxtShowPassword;

  private View viewTvUseFingerprint;

  private View viewTxtForgotPassword;

  private View viewTxtReturnToSignin;

  /**
   * Uses the window's decor view as the search root, so it has to run after the activity's content
   * view is set, or the required lookups throw.
   */
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is absent or the view is not of the given class; the
    // quoted text only names the field in that error.
    target.splashScreenComponent = Utils.findRequiredViewAsType(source, R.id.component_splash, "field 'splashScreenComponent'", com.jalleto.mdrtmember.ui.component.SplashScreenComponent.class);
    target.animatedButtonComponent = Utils.findRequiredViewAsType(source, R.id.component_animated_button, "field 'animatedButtonComponent'", com.jalleto.mdrtmember.ui.component.AnimatedButtonComponent.class);
    // The validation bars and labels below get no listener, so unbind only nulls their fields and
    // keeps no view of its own for them.
    target.usernameValidationBar = Utils.findRequiredViewAsType(source, R.id.et_username_validation_bar, "field 'usernameValidationBar'", android.view.View.class);
    target.passwordValidationBar = Utils.findRequiredViewAsType(source, R.id.et_password_validation_bar, "field 'passwordValidationBar'", android.view.View.class);
    target.txtWelcome = Utils.findRequiredViewAsType(source, R.id.txt_welcome, "field 'txtWelcome'", android.widget.TextView.class);
    target.txtSubHeadline = Utils.findRequiredViewAsType(source, R.id.txt_subheadline, "field 'txtSubHeadline'", android.widget.TextView.class);
    target.txtPassword = Utils.findRequiredViewAsType(source, R.id.txt_password, "field 'txtPassword'", android.widget.TextView.class);
    target.txtGetHelpWithSignin = Utils.findRequiredViewAsType(source, R.id.txt_get_help_with_signin, "field 'txtGetHelpWithSignin'", android.widget.TextView.class);
    target.errorMessageTextView = Utils.findRequiredViewAsType(source, R.id.error_message_text_view, "field 'errorMessageTextView'", android.widget.TextView.class);
    target.layoutPasswordInput = Utils.findRequiredViewAsType(source, R.id.input_layout_password, "field 'layoutPasswordInput'", com.google.android.material.textfield.TextInputLayout.class);
    // One lookup serves the field and both handlers: the view is found once, cast for the field,
    // and kept in viewEtUsername for unbind.
    view = Utils.findRequiredView(source, R.id.et_username, "field 'usernameEditText' and method 'onUsernameFocusChange' and method 'onUsernameChanged'");
    target.usernameEditText = Utils.castView(view, R.id.et_username, "field 'usernameEditText'", android.widget.EditText.class);
    viewEtUsername = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onUsernameFocusChange(p0, p1);
      }
    });
    // Only onTextChanged forwards to the activity; the other two callbacks are left empty.
    viewEtUsernameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onUsernameChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((android.widget.TextView) view).addTextChangedListener(viewEtUsernameTextWatcher);
    // The password field is wired the same way as the username field: a focus listener plus a
    // watcher that is kept for removal.
    view = Utils.findRequiredView(source, R.id.et_password, "field 'passwordEditText' and method 'onPasswordFocusChange' and method 'onPasswordChanged'");
    target.passwordEditText = Utils.castView(view, R.id.et_password, "field 'passwordEditText'", android.widget.EditText.class);
    viewEtPassword = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onPasswordFocusChange(p0, p1);
      }
    });
    viewEtPasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onPasswordChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((android.widget.TextView) view).addTextChangedListener(viewEtPasswordTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onLoginClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", android.widget.Button.class);
    viewBtnLogin = view;
    // A debounced listener ignores further debounced clicks until a runnable posted after the
    // previous click has run, so a quick double tap calls onLoginClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_show_password, "field 'txtShowPassword' and method 'onShowPassword'");
    target.txtShowPassword = Utils.castView(view, R.id.txt_show_password, "field 'txtShowPassword'", android.widget.TextView.class);
    viewTxtShowPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use_fingerprint, "field 'txtUseFingerprint' and method 'onUseFingerprintClicked'");
    // The fingerprint control is bound only as a plain View, so the activity cannot use it as a
    // TextView through this field.
    target.txtUseFingerprint = Utils.castView(view, R.id.tv_use_fingerprint, "field 'txtUseFingerprint'", android.view.View.class);
    viewTvUseFingerprint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUseFingerprintClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_forgot_password, "field 'txtForgotPassword' and method 'onForgotPasswordClicked'");
    target.txtForgotPassword = Utils.castView(view, R.id.txt_forgot_password, "field 'txtForgotPassword'", android.widget.TextView.class);
    viewTxtForgotPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPasswordClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_return_to_signin, "field 'txtReturnToSignIn' and method 'onReturnToSignInClicked'");
    target.txtReturnToSignIn = Utils.castView(view, R.id.txt_return_to_signin, "field 'txtReturnToSignIn'", android.widget.TextView.class);
    viewTxtReturnToSignin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReturnToSignInClicked();
      }
    });

    // Colours are resolved once, from the source view's context, when binding; the int fields keep
    // those values afterwards.
    Context context = source.getContext();
    target.colorDodgerBlue = ContextCompat.getColor(context, R.color.dodger_blue);
    target.colorRed = ContextCompat.getColor(context, R.color.validation_red);
  }

  @Override
  public void unbind() {
    AuthenticationActivity target = this.target;
    // A second unbind fails here instead of calling methods on view references that were already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Code in the activity that touches these fields after unbind gets null.
    target.splashScreenComponent = null;
    target.animatedButtonComponent = null;
    target.usernameValidationBar = null;
    target.passwordValidationBar = null;
    target.usernameEditText = null;
    target.passwordEditText = null;
    target.txtForgotPassword = null;
    target.btnLogin = null;
    target.txtWelcome = null;
    target.txtSubHeadline = null;
    target.txtPassword = null;
    target.txtUseFingerprint = null;
    target.txtShowPassword = null;
    target.txtReturnToSignIn = null;
    target.txtGetHelpWithSignin = null;
    target.errorMessageTextView = null;
    target.layoutPasswordInput = null;

    // Each stored view has its listener removed before the reference is dropped; the watcher is
    // removed using the same instance that was added.
    viewEtUsername.setOnFocusChangeListener(null);
    ((android.widget.TextView) viewEtUsername).removeTextChangedListener(viewEtUsernameTextWatcher);
    viewEtUsernameTextWatcher = null;
    viewEtUsername = null;
    viewEtPassword.setOnFocusChangeListener(null);
    ((android.widget.TextView) viewEtPassword).removeTextChangedListener(viewEtPasswordTextWatcher);
    viewEtPasswordTextWatcher = null;
    viewEtPassword = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTxtShowPassword.setOnClickListener(null);
    viewTxtShowPassword = null;
    viewTvUseFingerprint.setOnClickListener(null);
    viewTvUseFingerprint = null;
    viewTxtForgotPassword.setOnClickListener(null);
    viewTxtForgotPassword = null;
    viewTxtReturnToSignin.setOnClickListener(null);
    viewTxtReturnToSignin = null;
  }
}
