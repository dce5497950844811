/*
 * Butter Knife binding for the password-reset activity. The constructor fills the activity's
 * fields from the source tree, wires focus, text and click listeners to its handlers, and reads
 * two colours; unbind undoes all of it, once. Most containers and labels are looked up as
 * optional, so the activity must cope with them being null, while every view that carries a
 * listener is required and throws when missing. Both the action button and the return link call
 * onActionButtonClicked, so that handler serves two controls.
 */
package com.jalleto.mdrtmember.ui.authentication.forgotPassword;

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

public final class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  /**
   * The cancel view is the only listener-carrying view without an activity field; it is held here
   * solely so unbind can clear its click listener.
   */
  private View viewTvCancel;

  private View viewEtUsername;

  /**
   * The only text watcher; the two new-password fields get focus listeners but no watcher.
   */
  private TextWatcher viewEtUsernameTextWatcher;

  private View viewEtNewPassword;

  private View viewEtConfirmPassword;

  private View viewBtnAction;

  private View viewTvReturn;

  private View viewTvShowNewPassword;

  private View viewTvShowConfirmPassword;

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // Searches the window's decor view, so the content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Optional lookups give null instead of throwing when the id is absent, so each of these
    // fields may be null. A view that exists but has the wrong class still throws.
    target.linearLayout = Utils.findOptionalViewAsType(source, R.id.ll_root, "field 'linearLayout'", android.widget.LinearLayout.class);
    target.backImageView = Utils.findOptionalViewAsType(source, R.id.iv_back, "field 'backImageView'", android.widget.ImageView.class);
    target.formLinearLayout = Utils.findOptionalViewAsType(source, R.id.ll_form, "field 'formLinearLayout'", android.widget.LinearLayout.class);
    target.headerTextView = Utils.findOptionalViewAsType(source, R.id.tv_header, "field 'headerTextView'", android.widget.TextView.class);
    target.subtitleTextView = Utils.findOptionalViewAsType(source, R.id.tv_subtitle, "field 'subtitleTextView'", android.widget.TextView.class);
    target.spaceTop = Utils.findOptionalViewAsType(source, R.id.space_top, "field 'spaceTop'", android.view.View.class);
    target.descTextView = Utils.findOptionalViewAsType(source, R.id.tv_desc, "field 'descTextView'", android.widget.TextView.class);
    target.noteTextView = Utils.findOptionalViewAsType(source, R.id.tv_note, "field 'noteTextView'", android.widget.TextView.class);
    target.usernameLinearLayout = Utils.findOptionalViewAsType(source, R.id.ll_username, "field 'usernameLinearLayout'", android.widget.LinearLayout.class);
    target.usernameValidationBar = Utils.findOptionalViewAsType(source, R.id.et_username_validation_bar, "field 'usernameValidationBar'", android.view.View.class);
    target.passwordLinearLayout = Utils.findOptionalViewAsType(source, R.id.ll_password, "field 'passwordLinearLayout'", android.widget.LinearLayout.class);
    target.newPasswordValidationBar = Utils.findOptionalViewAsType(source, R.id.et_new_password_validation_bar, "field 'newPasswordValidationBar'", android.view.View.class);
    target.confirmPasswordValidationBar = Utils.findOptionalViewAsType(source, R.id.et_confirm_password_validation_bar, "field 'confirmPasswordValidationBar'", android.view.View.class);
    target.errorMessageTextView = Utils.findOptionalViewAsType(source, R.id.error_message_text_view, "field 'errorMessageTextView'", android.widget.TextView.class);
    target.animatedButtonComponent = Utils.findOptionalViewAsType(source, R.id.component_animated_button, "field 'animatedButtonComponent'", com.jalleto.mdrtmember.ui.component.AnimatedButtonComponent.class);
    // Required, with no field: the description names only the method, and the error for a missing
    // cancel view reports that.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClicked'");
    viewTvCancel = view;
    // A debounced listener ignores a click that comes before the previous debounced click has been
    // released, so a double tap on cancel calls onCancelClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    // Here the watcher is attached before the focus listener, the reverse of the sign-in binding;
    // unbind removes them in that same order.
    view = Utils.findRequiredView(source, R.id.et_username, "field 'usernameEditText' and method 'onUsernameTextChanged' and method 'onUsernameFocusChange'");
    target.usernameEditText = Utils.castView(view, R.id.et_username, "field 'usernameEditText'", android.widget.EditText.class);
    viewEtUsername = view;
    viewEtUsernameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onUsernameTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((android.widget.TextView) view).addTextChangedListener(viewEtUsernameTextWatcher);
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onUsernameFocusChange(p0, p1);
      }
    });
    // The new and confirm password fields react only to focus; no listener from this binding
    // passes their text changes to the activity.
    view = Utils.findRequiredView(source, R.id.et_new_password, "field 'newPasswordEditText' and method 'onNewPasswordFocusChange'");
    target.newPasswordEditText = Utils.castView(view, R.id.et_new_password, "field 'newPasswordEditText'", android.widget.EditText.class);
    // This is the same object as newPasswordEditText, kept untyped here for unbind.
    viewEtNewPassword = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onNewPasswordFocusChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_confirm_password, "field 'confirmPasswordEditText' and method 'onConfirmPasswordFocusChange'");
    target.confirmPasswordEditText = Utils.castView(view, R.id.et_confirm_password, "field 'confirmPasswordEditText'", android.widget.EditText.class);
    viewEtConfirmPassword = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onConfirmPasswordFocusChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_action, "field 'actionButton' and method 'onActionButtonClicked'");
    target.actionButton = Utils.castView(view, R.id.btn_action, "field 'actionButton'", android.widget.Button.class);
    viewBtnAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionButtonClicked();
      }
    });
    // The return link and the action button route to the same handler, so any difference between
    // the two clicks has to come from the activity's state at that moment.
    view = Utils.findRequiredView(source, R.id.tv_return, "field 'returnTextView' and method 'onActionButtonClicked'");
    target.returnTextView = Utils.castView(view, R.id.tv_return, "field 'returnTextView'", android.widget.TextView.class);
    viewTvReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionButtonClicked();
      }
    });
    // Each show-password link has its own handler: onShowPassword here, onShowConfirmPassword for
    // the confirm field.
    view = Utils.findRequiredView(source, R.id.tv_show_new_password, "field 'showNewPasswordTextView' and method 'onShowPassword'");
    target.showNewPasswordTextView = Utils.castView(view, R.id.tv_show_new_password, "field 'showNewPasswordTextView'", android.widget.TextView.class);
    viewTvShowNewPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_confirm_password, "field 'showConfirmPasswordTextView' and method 'onShowConfirmPassword'");
    target.showConfirmPasswordTextView = Utils.castView(view, R.id.tv_show_confirm_password, "field 'showConfirmPasswordTextView'", android.widget.TextView.class);
    viewTvShowConfirmPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowConfirmPassword();
      }
    });

    // Colours are read once from the source view's context and stored as ints in the activity.
    Context context = source.getContext();
    target.colorDodgerBlue = ContextCompat.getColor(context, R.color.dodger_blue);
    target.colorRed = ContextCompat.getColor(context, R.color.validation_red);
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // Calling unbind twice throws here; without this check, the second call would hit null view
    // references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set by the constructor, optional ones included, is cleared, so the activity
    // holds no views after unbind.
    target.linearLayout = null;
    target.backImageView = null;
    target.formLinearLayout = null;
    target.headerTextView = null;
    target.subtitleTextView = null;
    target.spaceTop = null;
    target.descTextView = null;
    target.returnTextView = null;
    target.noteTextView = null;
    target.usernameLinearLayout = null;
    target.usernameEditText = null;
    target.usernameValidationBar = null;
    target.actionButton = null;
    target.passwordLinearLayout = null;
    target.newPasswordEditText = null;
    target.newPasswordValidationBar = null;
    target.showNewPasswordTextView = null;
    target.confirmPasswordEditText = null;
    target.confirmPasswordValidationBar = null;
    target.showConfirmPasswordTextView = null;
    target.errorMessageTextView = null;
    target.animatedButtonComponent = null;

    // Listeners are removed from the stored views before those references are dropped, so the
    // views no longer reach the activity through the anonymous listeners.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    ((android.widget.TextView) viewEtUsername).removeTextChangedListener(viewEtUsernameTextWatcher);
    viewEtUsernameTextWatcher = null;
    viewEtUsername.setOnFocusChangeListener(null);
    viewEtUsername = null;
    viewEtNewPassword.setOnFocusChangeListener(null);
    viewEtNewPassword = null;
    viewEtConfirmPassword.setOnFocusChangeListener(null);
    viewEtConfirmPassword = null;
    viewBtnAction.setOnClickListener(null);
    viewBtnAction = null;
    viewTvReturn.setOnClickListener(null);
    viewTvReturn = null;
    viewTvShowNewPassword.setOnClickListener(null);
    viewTvShowNewPassword = null;
    viewTvShowConfirmPassword.setOnClickListener(null);
    viewTvShowConfirmPassword = null;
  }
}
