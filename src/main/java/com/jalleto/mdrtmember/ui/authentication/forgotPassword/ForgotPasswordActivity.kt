/*
 * Drives a two-stage password recovery screen: first it asks the server to email a temporary
 * password, then, when opened in the reset step, it sets a new password. ForgotPasswordActivity
 * keeps a currentStep value, which setStep turns into view changes. User clicks go to the
 * ForgotPasswordContract.Actions presenter, which reports back through toggleLoadingDialog,
 * showResponse and onError. A successful response plays the animated button to done and moves the
 * screen to the matching completed step. The completed steps then return to the caller, either
 * straight away, on resume, or after a delay.
 */
package com.jalleto.mdrtmember.ui.authentication.forgotPassword

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindColor
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnFocusChange
import butterknife.OnTextChanged

import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.activity.BaseActivity
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.model.response.BasicResponse
import com.jalleto.mdrtmember.ui.authentication.request.ForgotPasswordRequest
import com.jalleto.mdrtmember.ui.component.AnimatedButtonComponent
import com.jalleto.mdrtmember.ui.notifications.MdrtClickableSpan
import com.jalleto.mdrtmember.util.ErrorUtils
import com.jalleto.mdrtmember.util.KeyboardUtils
import com.jalleto.mdrtmember.util.WidgetObservable

import io.reactivex.Observable

class ForgotPasswordActivity : BaseActivity(), ForgotPasswordContract.Views {

  /**
   * Created in onCreate after the views are bound, and its disposables are cleared in onDestroy,
   * so server calls must go through it only while the activity is alive.
   */
  private var actions: ForgotPasswordContract.Actions? = null
  /**
   * Milliseconds the reset-complete message stays on screen before the activity goes back on its
   * own.
   */
  private val SUCCESS_ANIMATION_DURATION = 3_000L

  /**
   * Filled by ButterKnife.bind in onCreate; until then it holds 0. It is used to return a
   * validation bar to its normal colour when the field gains or loses focus.
   */
  @BindColor(R.color.dodger_blue)
  @JvmField
  var colorDodgerBlue = 0

  /**
   * Colour used by invalidateTextInputs to mark fields after an error or a password mismatch.
   */
  @BindColor(R.color.validation_red)
  @JvmField
  var colorRed = 0

  //region UI Components
  @BindView(R.id.ll_root)
  @JvmField
  var linearLayout: LinearLayout? = null

  @BindView(R.id.iv_back)
  @JvmField
  var backImageView: ImageView? = null

  @BindView(R.id.ll_form)
  @JvmField
  var formLinearLayout: LinearLayout? = null

  @BindView(R.id.tv_header)
  @JvmField
  var headerTextView: TextView? = null

  @BindView(R.id.tv_subtitle)
  @JvmField
  var subtitleTextView: TextView? = null

  @BindView(R.id.space_top)
  @JvmField
  var spaceTop: View? = null

  @BindView(R.id.tv_desc)
  @JvmField
  var descTextView: TextView? = null

  @BindView(R.id.tv_return)
  @JvmField
  var returnTextView: TextView? = null

  @BindView(R.id.tv_note)
  @JvmField
  var noteTextView: TextView? = null

  @BindView(R.id.ll_username)
  @JvmField
  var usernameLinearLayout: LinearLayout? = null

  @BindView(R.id.et_username)
  @JvmField
  var usernameEditText: EditText? = null

  @BindView(R.id.et_username_validation_bar)
  @JvmField
  var usernameValidationBar: View? = null

  @BindView(R.id.btn_action)
  @JvmField
  var actionButton: Button? = null

  @BindView(R.id.ll_password)
  @JvmField
  var passwordLinearLayout: LinearLayout? = null

  @BindView(R.id.et_new_password)
  @JvmField
  var newPasswordEditText: EditText? = null

  @BindView(R.id.et_new_password_validation_bar)
  @JvmField
  var newPasswordValidationBar: View? = null

  @BindView(R.id.tv_show_new_password)
  @JvmField
  var showNewPasswordTextView: TextView? = null

  @BindView(R.id.et_confirm_password)
  @JvmField
  var confirmPasswordEditText: EditText? = null

  @BindView(R.id.et_confirm_password_validation_bar)
  @JvmField
  var confirmPasswordValidationBar: View? = null

  @BindView(R.id.tv_show_confirm_password)
  @JvmField
  var showConfirmPasswordTextView: TextView? = null

  @BindView(R.id.error_message_text_view)
  @JvmField
  var errorMessageTextView: TextView? = null

  @BindView(R.id.component_animated_button)
  @JvmField
  var animatedButtonComponent: AnimatedButtonComponent? = null

  //endregion

  enum class ForgotPasswordStep {
    /**
     * Only SEND_EMAIL and RESET accept input. The two COMPLETE values are reached through
     * showResponse and show result text only.
     */
    SEND_EMAIL,
    SEND_EMAIL_COMPLETE,
    RESET,
    RESET_COMPLETE
  }

  /**
   * Starts at SEND_EMAIL, but it is replaced by the intent extra whenever the intent carries any
   * extras. A missing step extra then leaves it null, and setStep changes no views.
   */
  private var currentStep: ForgotPasswordStep? = ForgotPasswordStep.SEND_EMAIL
  /**
   * Used to prefill the username field in SEND_EMAIL. In RESET it is required, because the update
   * request dereferences it with !!.
   */
  private var username: String? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_forgot_password)
    ButterKnife.bind(this)

    setStatusBarColor(Color.BLACK)

    // The extras check only guards reading. Once any extra exists, both values are overwritten,
    // even when one of them is absent.
    intent.extras?.let {
      currentStep = intent.getSerializableExtra(EXTRA_FORGOT_PASSWORD_STEP) as ForgotPasswordStep?
      username = intent.getStringExtra(EXTRA_USERNAME)
    }

    actions = ForgotPasswordActions(this, networkingService)
    setupViews()
  }

  override fun onBackPressed() {
    super.onBackPressed()
    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
  }

  override fun onDestroy() {
    super.onDestroy()

    actions?.clearDisposables()
  }

  override fun onResume() {
    super.onResume()
    // A completed step has nothing left to do, so returning to this screen in that state backs out
    // at once.
    when (currentStep) {
      ForgotPasswordStep.SEND_EMAIL_COMPLETE, ForgotPasswordStep.RESET_COMPLETE -> onBackPressed()
      else -> {
        // DO NOTHING
      }
    }
  }

  @OnClick(R.id.tv_cancel)
  fun onCancelClicked() {
    onBackPressed()
  }

  @OnTextChanged(R.id.et_username)
  fun onUsernameTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    // Trimming with it <= ' ' drops spaces and control characters, so "   " leaves the button
    // disabled while " a " enables it.
    actionButton!!.isEnabled = !s
        .toString()
        .trim { it <= ' ' }
        .isEmpty()
    // Any edit clears an earlier error, which hid the button, so the button comes back.
    actionButton!!.visibility = View.VISIBLE
    errorMessageTextView!!.visibility = View.GONE
  }

  @OnFocusChange(R.id.et_username)
  fun onUsernameFocusChange(v: View?, hasFocus: Boolean) {
    setFocus(usernameValidationBar, hasFocus)
    // Runs on both gaining and losing focus. The keyboard is hidden only when no field holds
    // focus.
    hideKeyboardIfNeeded(usernameEditText)
  }

  @OnFocusChange(R.id.et_new_password)
  fun onNewPasswordFocusChange(v: View?, hasFocus: Boolean) {
    setFocus(newPasswordValidationBar, hasFocus)
    hideKeyboardIfNeeded(newPasswordEditText)
  }

  @OnFocusChange(R.id.et_confirm_password)
  fun onConfirmPasswordFocusChange(v: View?, hasFocus: Boolean) {
    setFocus(confirmPasswordValidationBar, hasFocus)
    hideKeyboardIfNeeded(confirmPasswordEditText)
  }

  /**
   * The return link shown in SEND_EMAIL_COMPLETE shares this handler, which is why that step backs
   * out here.
   */
  @OnClick(R.id.btn_action, R.id.tv_return)
  fun onActionButtonClicked() {
    KeyboardUtils.hideSoftKeyboard(this)

    when (currentStep) {
      ForgotPasswordStep.SEND_EMAIL -> {
        firebaseAnalytics!!.logEvent("password_request", null)
        actions!!.sendTemporaryPassword(ForgotPasswordRequest(usernameEditText!!.text.toString()))
      }
      ForgotPasswordStep.SEND_EMAIL_COMPLETE -> onBackPressed()
      ForgotPasswordStep.RESET -> {
        // The text watcher only checks that both fields are non-empty and the same length. The
        // actual equality check happens here, so "abcd" and "abce" reach the mismatch branch.
        if (newPasswordEditText!!.text.toString() == confirmPasswordEditText!!.text.toString()) {
          actions!!.updatePassword(
              ForgotPasswordRequest(
                  username!!,
                  newPasswordEditText!!.text.toString()
              )
          )
        } else {
          // Hiding the button while the error shows stops a resubmit. The next edit in either
          // field restores it through the RESET subscription.
          actionButton!!.visibility = View.GONE
          errorMessageTextView!!.setText(R.string.reset_password_error_match)
          errorMessageTextView!!.visibility = View.VISIBLE
          invalidateTextInputs()
        }
      }
      else -> {
      }
    }
  }

  @OnClick(R.id.tv_show_new_password)
  fun onShowPassword() {
    showPassword(newPasswordEditText, showNewPasswordTextView)
  }

  @OnClick(R.id.tv_show_confirm_password)
  fun onShowConfirmPassword() {
    showPassword(confirmPasswordEditText, showConfirmPasswordTextView)
  }

  override fun injectComponent(component: AppComponent?) {
    component!!.inject(this)
  }

  private fun setupViews() {
    // make status bar not translucent
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

    // keep the keyboard hidden when the screen opens
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    // make status bar black
    setStatusBarColor(Color.BLACK)

    // Tapping outside the fields clears focus from all three. That fires their focus handlers,
    // which hide the bars and then the keyboard.
    linearLayout!!.setOnClickListener {
      usernameEditText!!.clearFocus()
      newPasswordEditText!!.clearFocus()
      confirmPasswordEditText!!.clearFocus()
    }

    // Must run after ButterKnife.bind and after currentStep is read from the intent, since every
    // branch of setStep reads bound views.
    setStep(currentStep)
  }

  private fun setStep(step: ForgotPasswordStep?) {
    when (step) {
      ForgotPasswordStep.SEND_EMAIL -> {
        username?.let {
          usernameEditText!!.setText(it)
        }
        // Prefilling by setText may already trigger onUsernameTextChanged. This line sets the same
        // state explicitly for the prefilled value.
        actionButton!!.isEnabled = !usernameEditText!!.text.toString().trim { it <= ' ' }.isEmpty()
      }
      ForgotPasswordStep.SEND_EMAIL_COMPLETE -> {
        headerTextView!!.setText(R.string.forgot_password_step_two_header)
        subtitleTextView!!.setText(R.string.forgot_password_step_two_subtitle)
        descTextView!!.visibility = View.VISIBLE
        returnTextView!!.visibility = View.VISIBLE
        backImageView!!.visibility = View.GONE
        usernameLinearLayout!!.visibility = View.GONE
        actionButton!!.visibility = View.GONE
      }
      ForgotPasswordStep.RESET -> {
        headerTextView!!.setText(R.string.reset_password_header)
        subtitleTextView!!.setText(R.string.reset_password_subtitle)
        setDescriptionWithSpan()
        noteTextView!!.visibility = View.VISIBLE
        actionButton!!.setText(R.string.reset_password_action)
        usernameLinearLayout!!.visibility = View.GONE
        passwordLinearLayout!!.visibility = View.VISIBLE
        // Stays disabled until either password field emits a change through the merged observable
        // below.
        actionButton!!.isEnabled = false
        Observable.merge(
            WidgetObservable.textView(newPasswordEditText!!),
            WidgetObservable.textView(confirmPasswordEditText!!)
        )
            .map {
              // Enables the button when both fields are non-empty and of equal length. For
              // example, "secret" and "secre" give false, and "secret" and "secreT" give true.
              newPasswordEditText!!.text
                  .toString().isNotEmpty() && confirmPasswordEditText!!
                  .text.toString().isNotEmpty() && newPasswordEditText!!
                  .text.toString().length == confirmPasswordEditText!!
                  .text.toString().length
            }
            .subscribe { enabled ->
              actionButton!!.isEnabled = enabled
              // Each emission also resets the error state left by a mismatch or by onError.
              actionButton!!.visibility = View.VISIBLE
              errorMessageTextView!!.visibility = View.GONE
            }
      }
      ForgotPasswordStep.RESET_COMPLETE -> {
        // Builds on the RESET layout: it swaps the header, hides the subtitle, note and password
        // block, and shows the top spacer instead.
        headerTextView!!.setText(R.string.reset_password_complete_header)
        spaceTop!!.visibility = View.VISIBLE
        subtitleTextView!!.visibility = View.GONE
        noteTextView!!.visibility = View.GONE
        backImageView!!.visibility = View.GONE
        passwordLinearLayout!!.visibility = View.GONE
      }
      else -> {
      }
    }
  }

  private fun animateSuccessMessage() {
    // Fades the form out before its content changes, so the switch to RESET_COMPLETE happens while
    // the form is invisible.
    formLinearLayout!!.animate()
        .alpha(0f)
        .setListener(object : Animator.AnimatorListener {
          override fun onAnimationStart(animation: Animator) {

          }

          override fun onAnimationEnd(animation: Animator) {
            currentStep = ForgotPasswordStep.RESET_COMPLETE
            setStep(currentStep)

            // The same ViewPropertyAnimator is reused. Clearing the listener keeps the fade-in's
            // end from running this callback again.
            formLinearLayout!!.animate()
                .setListener(null)
                .alpha(1f)

            formLinearLayout!!.postDelayed({
              // Calls the base onBackPressed directly, skipping this class's slide transition. The
              // isFinishing check avoids acting on an activity the user already left during the
              // delay.
              if (!isFinishing) super@ForgotPasswordActivity.onBackPressed()
            }, SUCCESS_ANIMATION_DURATION)
          }

          override fun onAnimationCancel(animation: Animator) {

          }

          override fun onAnimationRepeat(animation: Animator) {

          }
        })
  }

  private fun setDescriptionWithSpan() {
    val mdrtClickableSpan: MdrtClickableSpan = object : MdrtClickableSpan() {
      override fun onClick(widget: View) {
        // Opens the MDRT URL through showLinkWarning rather than following the link straight away.
        showLinkWarning(getString(R.string.mdrt_url))
      }
    }

    // LinkMovementMethod is what delivers touches to the clickable span.
    noteTextView!!.movementMethod = LinkMovementMethod
        .getInstance()
    val text = getString(R.string.reset_password_note)
    val clickableText = getString(R.string.reset_password_note_clickable)
    val spannableString = SpannableString(text)
    // The clickable text must occur inside the note. For example, note "Visit site now" with
    // clickable "site" gives start 6 and end 10, and both spans cover exactly that range.
    val start = text.indexOf(clickableText)
    val end = start + clickableText.length
    spannableString.setSpan(mdrtClickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannableString.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    noteTextView!!.text = spannableString
  }

  override fun onError(throwable: Throwable) {
    // Mirrors the mismatch branch: the button is hidden and the error shown until the next edit
    // brings the button back.
    actionButton!!.visibility = View.GONE

    errorMessageTextView!!.text = ErrorUtils.getErrorMessage(this, throwable!!)
    errorMessageTextView!!.visibility = View.VISIBLE

    invalidateTextInputs()
    // Stops the loader animation started by toggleLoadingDialog.
    animatedButtonComponent!!.pauseAnimation()
  }

  override fun toggleLoadingDialog(show: Boolean) {
    // Only the show case acts. A hide request leaves the loader as it is, because showResponse or
    // onError ends it.
    if (!isFinishing && show) animatedButtonComponent!!.animateActionButtonToLoader()
  }

  override fun showResponse(response: BasicResponse) {
    // Dispatches on the step that sent the request, since both requests return the same
    // BasicResponse type.
    when (currentStep) {
      ForgotPasswordStep.SEND_EMAIL -> {
        firebaseAnalytics!!.logEvent("password_trigger", null)
        animatedButtonComponent!!.animateActionButtonToDone(object : Animator.AnimatorListener {
          override fun onAnimationEnd(animation: Animator) {
            // The step changes only after the done animation ends, so the confirmation views
            // replace the form after the button finishes.
            currentStep = ForgotPasswordStep.SEND_EMAIL_COMPLETE
            setStep(currentStep)
            animatedButtonComponent!!.pauseAnimation()
          }

          override fun onAnimationStart(animation: Animator) {

          }

          override fun onAnimationCancel(animation: Animator) {

          }

          override fun onAnimationRepeat(animation: Animator) {

          }
        })
      }

      ForgotPasswordStep.RESET -> {
        // The result is set before any animation, so the caller sees RESULT_OK even if the user
        // leaves before the success message appears.
        setResult(Activity.RESULT_OK)
        firebaseAnalytics!!.logEvent("password_reset", null)
        animatedButtonComponent!!.animateActionButtonToDone(object : Animator.AnimatorListener {
          override fun onAnimationEnd(animation: Animator) {
            animateSuccessMessage()
          }

          override fun onAnimationStart(animation: Animator) {

          }

          override fun onAnimationCancel(animation: Animator) {

          }

          override fun onAnimationRepeat(animation: Animator) {

          }
        })
      }

      else -> {
      }
    }
  }

  //region Utility
  private fun setFocus(vBar: View?, hasFocus: Boolean) {
    // INVISIBLE keeps the bar's space in the layout, so the fields do not shift as focus moves.
    vBar!!.visibility = if (hasFocus) View.VISIBLE else View.INVISIBLE
    // Resets any red colour left by invalidateTextInputs whenever focus changes.
    vBar.setBackgroundColor(colorDodgerBlue)
    removeErrorIfNeeded()
  }

  private fun hideKeyboardIfNeeded(v: View?) {
    // The focus callback runs on losing focus too. If focus moved to another field, that field
    // still has it and the keyboard stays open.
    if (!usernameEditText!!.hasFocus() && !newPasswordEditText!!.hasFocus() &&
        !confirmPasswordEditText!!.hasFocus()
    ) KeyboardUtils.hideKeyboard(this, v!!)
  }

  private fun removeErrorIfNeeded() {
    // Guards against the view not being bound yet.
    if (errorMessageTextView == null) return
    if (errorMessageTextView!!.visibility == View.VISIBLE) errorMessageTextView!!.visibility = View.GONE
  }

  private fun invalidateTextInputs() {
    // Marks only the fields of the active step. Other steps have no input to mark.
    when (currentStep) {
      ForgotPasswordStep.SEND_EMAIL -> {
        usernameValidationBar!!.visibility = View.VISIBLE
        usernameValidationBar!!.setBackgroundColor(colorRed)
      }

      ForgotPasswordStep.RESET -> {
        newPasswordValidationBar!!.visibility = View.VISIBLE
        newPasswordValidationBar!!.setBackgroundColor(colorRed)

        confirmPasswordValidationBar!!.visibility = View.VISIBLE
        confirmPasswordValidationBar!!.setBackgroundColor(colorRed)
      }

      else -> {
      }
    }
  }

  private fun showPassword(editText: EditText?, textView: TextView?) {
    // The caret position is read before the input type changes and restored afterwards, so
    // toggling visibility does not move the cursor.
    val selection = editText!!.selectionStart
    // Compares against the raw value 129. A match switches to the visible-password variation and
    // relabels the toggle as hide. Any other value restores the hidden text-password type and
    // relabels it as show.
    if (editText.inputType == 129) {
      editText.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
      textView!!.text = getString(R.string.signin_hide)
    } else {
      editText.inputType = InputType
          .TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
      textView!!.text = getString(R.string.signin_show)
    }
    editText.setSelection(selection)
  }
  //endregion utility

  companion object {
    private const val EXTRA_FORGOT_PASSWORD_STEP = "EXTRA_FORGOT_PASSWORD_STEP"
    private const val EXTRA_USERNAME = "EXTRA_USERNAME"

    /**
     * Builds the launch intent. The step enum travels as a Serializable extra and is read back
     * with getSerializableExtra in onCreate.
     */
    fun newIntent(
      context: Context?,
      forgotPasswordStep: ForgotPasswordStep?,
      username: String?
    ): Intent {
      val intent = Intent(context, ForgotPasswordActivity::class.java)
      intent.putExtra(EXTRA_FORGOT_PASSWORD_STEP, forgotPasswordStep)
      intent.putExtra(EXTRA_USERNAME, username)
      return intent
    }
  }
}
