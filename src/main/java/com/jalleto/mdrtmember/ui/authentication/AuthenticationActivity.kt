/*
 * This is the sign-in screen. Typed credentials go to AuthenticationActions, and its Views
 * callbacks send the result back here. createSession stores the response, and setUserWithResponse
 * then sends the user to a temporary-password reset, onboarding, interest selection or home,
 * passing along push and deep-link extras from the launching intent. When the device can
 * authenticate and a biometric user is stored, a biometric prompt can log that user in directly,
 * either after the splash animation or from the fingerprint link. Request code 1012 ties the
 * forgot-password screens back to onActivityResult, which reuses the stored response to finish the
 * login.
 */
package com.jalleto.mdrtmember.ui.authentication

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import butterknife.BindColor
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnFocusChange
import butterknife.OnTextChanged
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.activity.BaseActivity
import com.jalleto.mdrtmember.analytics.MDRTAnalyticsHelper
import com.jalleto.mdrtmember.auth.BiometricBottomSheetDialogFragment
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.model.DeepLink
import com.jalleto.mdrtmember.ui.authentication.forgotPassword.ForgotPasswordActivity
import com.jalleto.mdrtmember.ui.authentication.request.LoginRequest
import com.jalleto.mdrtmember.ui.authentication.response.UserInfoResponse
import com.jalleto.mdrtmember.ui.component.AnimatedButtonComponent
import com.jalleto.mdrtmember.ui.component.SplashScreenComponent
import com.jalleto.mdrtmember.ui.home.HomeActivity
import com.jalleto.mdrtmember.ui.interests.EditInterestsActivity
import com.jalleto.mdrtmember.ui.notifications.MdrtClickableSpan
import com.jalleto.mdrtmember.ui.onboarding.OnboardingActivity
import com.jalleto.mdrtmember.ui.widget.AppWidgetHelper
import com.jalleto.mdrtmember.util.DeepLinkUtils
import com.jalleto.mdrtmember.util.ErrorUtils
import com.jalleto.mdrtmember.util.KeyboardUtils
import com.jalleto.mdrtmember.util.MDRTAnalytics
import org.json.JSONException

/**
 * The activity owns every view, the presenter and the biometric objects for the whole sign-in
 * flow.
 */
class AuthenticationActivity : BaseActivity() {

    @BindView(R.id.component_splash) lateinit var splashScreenComponent: SplashScreenComponent
    @BindView(R.id.component_animated_button) lateinit var animatedButtonComponent: AnimatedButtonComponent
    @BindView(R.id.et_username_validation_bar) lateinit var usernameValidationBar: View
    @BindView(R.id.et_password_validation_bar) lateinit var passwordValidationBar: View
    @BindView(R.id.et_username) lateinit var usernameEditText: EditText
    @BindView(R.id.et_password) lateinit var passwordEditText: EditText
    @BindView(R.id.txt_forgot_password) lateinit var txtForgotPassword: TextView
    @BindView(R.id.btn_login) lateinit var btnLogin: Button
    @BindView(R.id.txt_welcome) lateinit var txtWelcome: TextView
    @BindView(R.id.txt_subheadline) lateinit var txtSubHeadline: TextView
    @BindView(R.id.txt_password) lateinit var txtPassword: TextView
    @BindView(R.id.tv_use_fingerprint) lateinit var txtUseFingerprint: View
    @BindView(R.id.txt_show_password) lateinit var txtShowPassword: TextView
    @BindView(R.id.txt_return_to_signin) lateinit var txtReturnToSignIn: TextView
    @BindView(R.id.txt_get_help_with_signin) lateinit var txtGetHelpWithSignin: TextView
    @BindView(R.id.error_message_text_view) lateinit var errorMessageTextView: TextView
    @BindView(R.id.input_layout_password) lateinit var layoutPasswordInput: TextInputLayout
    @BindColor(R.color.dodger_blue) @JvmField var colorDodgerBlue: Int = 0
    @BindColor(R.color.validation_red) @JvmField var colorRed: Int = 0
    private lateinit var actions: AuthenticationContract.Actions
    /**
     * This is assigned in setupClickables, which onCreate runs before setDescriptionWithSpan
     * attaches it to the help text.
     */
    private var clickSendEmail: ClickableSpan? = null
    private lateinit var clickCallMdrt: ClickableSpan
    /**
     * Only createSession assigns this. onActivityResult reads it again after a password reset
     * returns under request code 1012.
     */
    private lateinit var userInfoResponse: UserInfoResponse
    /**
     * setUserWithResponse builds this. It stays null until a response with a non-null user
     * arrives.
     */
    private var nextScreenIntent: Intent? = null
    private var showSplash: Boolean = false
    /**
     * The link is kept after handleDeepLinking so that a successful login can forward it to the
     * next screen as EXTRA_DEEP_LINK.
     */
    private var dynamicLink: Uri? = null
    /**
     * The biometric bottom sheet sets this before the login request. When it is true, a successful
     * credential login stores the user for later biometric sign-in.
     */
    private var enableBiometrics: Boolean = false

    /**
     * Only setupBiometricLogin initialises this, and only when the device can authenticate and a
     * biometric user exists. The splash listener checks isInitialized before using it.
     */
    private lateinit var biometricPrompt: BiometricPrompt
    private lateinit var biometricPromptInfo: BiometricPrompt.PromptInfo
    /**
     * This is always assigned in setupBiometricLogin, so onLoginClicked can query it even when no
     * prompt was built.
     */
    private lateinit var biometricManager: BiometricManager

    /**
     * The component injects this activity's dependencies. A null component throws
     * NullPointerException at the !!.
     */
    override fun injectComponent(component: AppComponent?) {
        component!!.inject(this)
    }

    /**
     * ButterKnife.bind must run before any view field is touched. setupClickables must precede
     * setDescriptionWithSpan, because the spans reference those click objects.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_authentication)
        ButterKnife.bind(this)
        setStatusBarColor(Color.BLACK)

        // The splash flag is read only when extras exist. Without extras the default of false
        // hides the splash.
        if (intent.extras != null) {
            showSplash = intent.getBooleanExtra("EXTRA_SHOW_SPLASH", false)
        }

        // When the splash animation ends, the biometric prompt opens automatically for a stored
        // biometric user. The isInitialized check skips devices where setupBiometricLogin never
        // built the prompt.
        splashScreenComponent?.setSplashScreenComponentListener(object : SplashScreenComponent.SplashScreenComponentListener {
            override fun onSplashAnimationCompleted() {
                if (authService.biometricUserExists() && this@AuthenticationActivity::biometricPrompt.isInitialized) {
                    biometricPrompt.authenticate(biometricPromptInfo)
                }
            }
        })

        splashScreenComponent.visibility = if (showSplash) View.VISIBLE else View.GONE

        handleDeepLinking()
        setupActions()
        setupClickables()
        setupBiometricLogin()
        setDescriptionWithSpan()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The actions are asked to clear their disposables once the screen is destroyed, so
        // pending work is not delivered to a dead activity.
        actions?.clearDisposables()
    }

    /**
     * Only a link that DeepLinkUtils resolves to RESET_PASSWORD changes the screen, switching it
     * to reset wording. Any other link is kept untouched in dynamicLink, and a null parse result
     * does nothing.
     */
    private fun handleDeepLinking() {
        if (intent.extras != null) {
            dynamicLink = intent.getParcelableExtra("EXTRA_DEEP_LINK")
            dynamicLink?.let {
                val deepLink: DeepLink? = DeepLinkUtils.processDynamicLink(it)
                deepLink?.let { deepLink ->
                    if (deepLink.type == DeepLink.DeepLinkType.RESET_PASSWORD) {
                        setupUIForgotPassword()
                    }
                }
            }
        }
    }

    /**
     * This restores the default sign-in wording and hides the return link. It is the inverse of
     * setupUIForgotPassword.
     */
    private fun setupUI() {
        txtWelcome.setText(R.string.signin_welcome)
        txtSubHeadline.setText(R.string.signin_subheadline)
        txtPassword.setText(R.string.signin_password)
        txtForgotPassword.setText(R.string.signin_forgot_login)
        txtReturnToSignIn.visibility = View.GONE
    }

    /**
     * These labels replace the welcome, subheadline, password and forgot-link texts with
     * reset-password wording and show the link back to normal sign-in.
     */
    private fun setupUIForgotPassword() {
        txtWelcome.setText(R.string.signin_welcome_forgot_password)
        txtSubHeadline.setText(R.string.signin_subheadline_forgot_password)
        txtPassword.setText(R.string.reset_password_hint)
        txtForgotPassword.setText(R.string.signin_resent_forgot_password)
        txtReturnToSignIn.visibility = View.VISIBLE
    }

    /**
     * The anonymous Views object is the presenter's only path back to this screen. Errors reach
     * showLoginError and sessions reach setUserWithResponse with animation enabled.
     */
    private fun setupActions() {

        actions = AuthenticationActions(networkingService, object : AuthenticationContract.Views {
            override fun onError(throwable: Throwable) {
                showLoginError(throwable)
            }

            override fun showMessage(messageId: Int) {

            }

            override fun toggleLoadingDialog(show: Boolean) {
                // Only show=true is acted on, turning the button into a loader, and a finishing
                // activity is skipped. The loader is stopped elsewhere, by pauseAnimation in
                // showLoginError or onActivityResult.
                if (!isFinishing && show) {
                    animatedButtonComponent!!.animateActionButtonToLoader()
                }
            }

            override fun createSession(response: UserInfoResponse) {
                // The response is stored so onActivityResult can finish the same login after a
                // temporary password is replaced.
                userInfoResponse = response
                setUserWithResponse(userInfoResponse, true)
            }
        })
    }

    /**
     * An HttpException with code 403 skips the inline error and goes to the base activity's
     * revoke-access logout. Any other error shows the message, turns both validation bars red and
     * stops the button loader.
     */
    private fun showLoginError(throwable: Throwable) {
        if (throwable is HttpException && throwable.code() == 403) {
            logoutAndGoToRevokeAccess()
            return
        }

        errorMessageTextView.visibility = View.VISIBLE
        errorMessageTextView.text = ErrorUtils.getErrorMessage(this, throwable)
        invalidateTextInputs()
        animatedButtonComponent!!.pauseAnimation()
    }

    /**
     * For a temporary password the session is not stored. The next screen is a RESET step, and the
     * login completes only when that screen returns RESULT_OK. Otherwise the user is logged in,
     * and language, widget, analytics and the biometric opt-in are saved before routing. A null
     * response.user makes the method do nothing.
     */
    private fun setUserWithResponse(response: UserInfoResponse, animated: Boolean) {
        try {
            if (response.user != null) {
                if (response.user!!.isTempPassword) {
                    nextScreenIntent = ForgotPasswordActivity.newIntent(this, ForgotPasswordActivity.ForgotPasswordStep.RESET, response.user!!.username)
                } else {
                    authService.loginUser(response)
                    // A null primaryLanguage is stored as an empty string.
                    appSharedPrefs.setCurrentAppLanguage(response.user!!.primaryLanguage ?: "")
                    AppWidgetHelper.sendWidgetLoginBroadcast(this)
                    MDRTAnalyticsHelper.sendDeviceLanguageAnalytics(firebaseAnalytics, appSharedPrefs.getCurrentAppLanguage())

                    appSharedPrefs.setLoginRequiredForNewVersion(false)

                    // The user is saved for biometric login only when the bottom sheet was
                    // accepted during this login.
                    if (enableBiometrics) {
                        authService.storeBiometricUser(authService.user)
                    }

                    val params = Bundle()
                    params.putInt(MDRTAnalytics.USER_ID, authService.user.id)
                    firebaseAnalytics.logEvent("sign_in", params)
                    firebaseAnalytics.setUserProperty("user_type", authService.user.userType)
                    firebaseAnalytics.setUserProperty("is_logged_in", "true")
                    firebaseAnalytics.setUserId(authService.user.id.toString())

                    // Routing order: terms not accepted goes to onboarding, then un-onboarded
                    // interests go to interest editing, otherwise home. userSetting must be
                    // non-null here, or the !! throws.
                    val intent: Intent
                    if (!response.user!!.userSetting!!.isAcceptedTerms) {
                        intent = Intent(this, OnboardingActivity::class.java)
                    } else if (!response.user!!.userSetting!!.hasOnboardedInterests()) {
                        intent = EditInterestsActivity.newIntent(this, EditInterestsActivity.EditType.ONBOARDING)
                    } else {
                        intent = HomeActivity.newIntent(this, true)
                    }
                    nextScreenIntent = intent
                    // Notification context from the launching intent is copied onto the next
                    // screen. Push type and id are copied only when non-empty, while the message
                    // and link are copied when non-null.
                    val pushType = getIntent().getStringExtra("EXTRA_PUSH_TYPE")
                    val pushId = getIntent().getStringExtra("EXTRA_PUSH_NOTIFIABLE_ID")
                    val pusheMessage = getIntent().getStringExtra("EXTRA_PUSH_MESSAGE")
                    val link = getIntent().getStringExtra("EXTRA_LINK")
                    if (pushType != null && pushType.isNotEmpty()) {
                        nextScreenIntent!!.putExtra("EXTRA_PUSH_TYPE", pushType)
                    }
                    if (pushId != null && pushId.isNotEmpty()) {
                        nextScreenIntent!!.putExtra("EXTRA_PUSH_NOTIFIABLE_ID", pushId)
                    }
                    if (dynamicLink != null) {
                        nextScreenIntent!!.putExtra("EXTRA_DEEP_LINK", dynamicLink)
                    }
                    if (pusheMessage != null) {
                        nextScreenIntent!!.putExtra("EXTRA_PUSH_MESSAGE", pusheMessage)
                    }
                    if (link != null) {
                        nextScreenIntent!!.putExtra("EXTRA_LINK", link)
                    }
                    // These four further string extras are copied only when present in the
                    // launching intent.
                    for (name in arrayOf("EXTRA_PROMPT_TYPE", "EXTRA_USER_PROMPT_ID", "EXTRA_PUSH_NOTIFIABLE_PARENT_ID", "EXTRA_IN_APP_NOTIFICATION_ID")) {
                        getIntent().getStringExtra(name)?.let { nextScreenIntent!!.putExtra(name, it) }
                    }
                }

                // With animation, navigation waits for the done animation to end. Without it, as
                // when called from onActivityResult, navigation happens at once.
                if (animated) {
                    animatedButtonComponent!!.animateActionButtonToDone(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animator: Animator) {}

                        override fun onAnimationEnd(animator: Animator) {
                            // The reset screen is started for result 1012 and this activity stays
                            // alive to receive the outcome. A normal login finishes this activity
                            // so Back does not return to sign-in.
                            if (response.user!!.isTempPassword) {
                                startActivityForResult(nextScreenIntent, 1012)
                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                            } else {
                                startActivity(nextScreenIntent)
                                finish()
                            }
                        }

                        override fun onAnimationCancel(animator: Animator) {}

                        override fun onAnimationRepeat(animator: Animator) {}
                    })
                } else {
                    startActivity(nextScreenIntent)
                    finish()
                }
            }

        } catch (e: JSONException) {
            // Only JSONException is caught here. It is printed and the screen is left as it was.
            e.printStackTrace()
        }

    }

    /**
     * Two spans are created: the email span hands off to the base activity's emailMDRT, and the
     * phone span passes the phone-number string resource to callMDRT.
     */
    private fun setupClickables() {
        clickSendEmail = object : MdrtClickableSpan() {
            override fun onClick(widget: View) {
                emailMDRT()
            }
        }

        clickCallMdrt = object : MdrtClickableSpan() {
            override fun onClick(widget: View) {
                callMDRT(getString(R.string.mdrt_phone_number))
            }
        }
    }

    /**
     * The email and phone substrings are located in the help sentence, and each is made clickable
     * and underlined. Example: desc "Write to E or call P" gives the email span 9..10 and the
     * phone span 19..20. desc.substring(0, pos).length simply equals pos. Only the email's
     * presence is checked, so the phone text must also occur in desc, or substring receives -1 and
     * throws.
     */
    private fun setDescriptionWithSpan() {
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        txtGetHelpWithSignin.movementMethod = LinkMovementMethod.getInstance()

        val desc = getString(R.string.signin_get_help_contact)
        val email = getString(R.string.signin_span_email)
        val phone = getString(R.string.signin_span_phone)

        val spannableString = SpannableString(desc)

        val emailPos = desc.indexOf(email)
        if (emailPos > -1) {
            val start = desc.substring(0, emailPos).length
            val end = start + email.length
            val phoneStart = desc.indexOf(phone)
            val phoneEnd = desc.substring(0, phoneStart).length + phone.length
            spannableString.setSpan(clickSendEmail, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(clickCallMdrt, phoneStart, phoneEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(UnderlineSpan(), phoneStart, phoneEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        txtGetHelpWithSignin.setText(spannableString)
    }

    private fun setupBiometricLogin() {

        biometricManager = BiometricManager.from(this)
        // The prompt is built only when the device reports BIOMETRIC_SUCCESS and a biometric user
        // is stored. Otherwise the fingerprint link is hidden, which keeps showBiometricPrompt
        // from reaching an uninitialised prompt.
        if (biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS &&
                authService.biometricUserExists()) {

            biometricPrompt = BiometricPrompt(this, ContextCompat.getMainExecutor(this),
                    object : BiometricPrompt.AuthenticationCallback() {
                        // Errors and failed attempts only call super, so the user stays on this
                        // screen and can fall back to the password.
                        override fun onAuthenticationError(errorCode: Int,
                                                           errString: CharSequence) {
                            super.onAuthenticationError(errorCode, errString)
                        }

                        // The stored biometric user is logged in and routed like a credential
                        // login: terms first, then interests, then home. Two differences apply: a
                        // missing userSetting goes to onboarding, and HomeActivity gets false
                        // instead of true.
                        override fun onAuthenticationSucceeded(
                                result: BiometricPrompt.AuthenticationResult) {
                            super.onAuthenticationSucceeded(result)
                            val masterUser = authService.biometricUser
                            if (masterUser != null) {
                                authService.loginUser(masterUser)
                                AppWidgetHelper.sendWidgetLoginBroadcast(this@AuthenticationActivity)
                                firebaseAnalytics.logEvent("sign_in_biometric", null)
                                val intent = masterUser.userSetting?.let {
                                    if (!it.isAcceptedTerms) {
                                        Intent(this@AuthenticationActivity, OnboardingActivity::class.java)
                                    } else if (!it.hasOnboardedInterests()) {
                                        EditInterestsActivity.newIntent(this@AuthenticationActivity, EditInterestsActivity.EditType.ONBOARDING)
                                    } else {
                                        HomeActivity.newIntent(this@AuthenticationActivity, false)
                                    }
                                } ?: Intent(this@AuthenticationActivity, OnboardingActivity::class.java)

                                firebaseAnalytics.setUserProperty("is_logged_in", "true")

                                startActivity(intent)
                                finish()
                            }
                        }

                        override fun onAuthenticationFailed() {
                            super.onAuthenticationFailed()
                        }
                    })

            // BiometricPrompt requires negative button text when device-credential fallback is not
            // allowed, and build() throws without it. Here that button offers password sign-in.
            biometricPromptInfo = BiometricPrompt.PromptInfo.Builder()
                    .setTitle(getString(R.string.signin))
                    .setNegativeButtonText(getString(R.string.signin_use_password))
                    .build()
        } else {
            txtUseFingerprint.visibility = View.GONE
        }
    }

    /**
     * The blue bar appears on focus and becomes INVISIBLE on blur, which keeps its layout space.
     * The keyboard closes only once neither field is focused.
     */
    @OnFocusChange(R.id.et_username)
    fun onUsernameFocusChange(v: View, hasFocus: Boolean) {
        setFocus(usernameValidationBar, hasFocus, FieldType.Username)
        hideKeyboardIfNeeded(usernameEditText)
    }

    @OnFocusChange(R.id.et_password)
    fun onPasswordFocusChange(v: View, hasFocus: Boolean) {
        setFocus(passwordValidationBar, hasFocus, FieldType.Password)
    }

    /**
     * Resetting the bar to blue clears the red set by invalidateTextInputs. Any shown error text
     * is hidden, and the login button's enabled state is recomputed.
     */
    private fun setFocus(vBar: View?, hasFocus: Boolean, fieldType: FieldType) {
        vBar!!.visibility = if (hasFocus) View.VISIBLE else View.INVISIBLE
        vBar.setBackgroundColor(colorDodgerBlue)
        removeErrorIfNeeded()
        isReadyToSubmit()

        when (fieldType) {
            FieldType.Username -> hideKeyboardIfNeeded(usernameEditText)
            FieldType.Password -> hideKeyboardIfNeeded(passwordEditText)
            else -> {
            }
        }
    }

    /**
     * Every edit marks the field focused, so typing clears a previous error and re-checks whether
     * the form can be submitted.
     */
    @OnTextChanged(R.id.et_username)
    fun onUsernameChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        setFocus(usernameValidationBar, true, FieldType.Username)
    }

    @OnTextChanged(R.id.et_password)
    fun onPasswordChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        setFocus(passwordValidationBar, true, FieldType.Password)
    }

    /**
     * As a side effect, the login button is enabled or disabled. Both fields must be non-empty,
     * and whitespace counts. For example, "a" with "" gives false and disables the button.
     */
    private fun isReadyToSubmit(): Boolean {
        val username = usernameEditText.text.toString()
        val password = passwordEditText.text.toString()
        val canSubmit = username.isNotEmpty() && password.isNotEmpty()

        btnLogin.isEnabled = canSubmit
        return canSubmit
    }

    /**
     * If the service still wants the opt-in sheet and the device can authenticate, login waits for
     * the sheet's answer. That answer is logged, stored in enableBiometrics and marks the sheet as
     * shown, so it is not offered again. Otherwise the login request is sent at once.
     */
    @OnClick(R.id.btn_login)
    fun onLoginClicked() {
        if (isReadyToSubmit()) {
            if (authService.shouldShowBiometricPrompt() && biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS) {
                val biometricBottomSheetDialogFragment = BiometricBottomSheetDialogFragment()
                biometricBottomSheetDialogFragment.show(supportFragmentManager, "BiometricBottomSheetDialogFragment")
                biometricBottomSheetDialogFragment.listener = (object : BiometricBottomSheetDialogFragment.BiometricBottomSheetDialogListener {
                    override fun onSubmitted(biometricsEnabled: Boolean) {

                        val params = Bundle()
                        params.putSerializable(MDRTAnalytics.SCREEN_NAME, MDRTAnalytics.Screen.sceenNameOnboarding)

                        if (biometricsEnabled) {
                            params.putSerializable(MDRTAnalytics.STATE, "true")
                        } else {
                            params.putSerializable(MDRTAnalytics.STATE, "false")
                        }

                        firebaseAnalytics.logEvent("sign_in_biometric", params)
                        enableBiometrics = biometricsEnabled
                        authService.setBiometricPromptShow(false)
                        loginWithCredentials()
                    }
                })
            } else {
                loginWithCredentials()
            }
        }

    }

    /**
     * Raw field text, untrimmed, is sent. The outcome returns through the Views callbacks
     * createSession or onError.
     */
    private fun loginWithCredentials() {
        val req = LoginRequest(usernameEditText.text.toString(), passwordEditText.text.toString())
        actions.login(req)
    }

    private fun showBiometricPrompt() {
        biometricPrompt.authenticate(biometricPromptInfo)
    }

    /**
     * Assigning inputType moves the cursor, so its position is saved first and restored after. A
     * cursor at 5 stays at 5. Any inputType other than the exact hidden-password combination falls
     * to the else branch and becomes hidden.
     */
    @OnClick(R.id.txt_show_password)
    fun onShowPassword() {
        val cursor = passwordEditText!!.selectionStart

        if (passwordEditText!!.inputType == InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT) {
            passwordEditText!!.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
            txtShowPassword.text = getString(R.string.signin_hide)
        } else {
            passwordEditText!!.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            txtShowPassword.text = getString(R.string.signin_show)
        }
        passwordEditText.setSelection(cursor)
    }

    @OnClick(R.id.tv_use_fingerprint)
    fun onUseFingerprintClicked() {
        showBiometricPrompt()
    }

    /**
     * The typed username is passed on. Request code 1012 is shared with the temporary-password
     * path, so a RESULT_OK from either screen reaches the same onActivityResult branch.
     */
    @OnClick(R.id.txt_forgot_password)
    fun onForgotPasswordClicked() {
        firebaseAnalytics.logEvent("password_forget", null)
        startActivityForResult(ForgotPasswordActivity.newIntent(this, ForgotPasswordActivity.ForgotPasswordStep.SEND_EMAIL, usernameEditText!!.text.toString()), 1012)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * The screen restarts without splash or deep-link extras, which brings back the default
     * sign-in wording.
     */
    @OnClick(R.id.txt_return_to_signin)
    fun onReturnToSignInClicked() {
        startActivity(newIntent(this, false))
        finish()
    }

    /**
     * Moving focus between the two fields keeps the keyboard open. It is hidden only when both
     * fields have lost focus.
     */
    private fun hideKeyboardIfNeeded(v: View?) {
        if (!usernameEditText.hasFocus() && !passwordEditText.hasFocus()) {
            KeyboardUtils.hideKeyboard(this, v!!)
        }
    }

    /**
     * Both bars turn red after a failed login. The next setFocus call returns them to blue.
     */
    private fun invalidateTextInputs() {
        usernameValidationBar?.visibility = View.VISIBLE
        usernameValidationBar?.setBackgroundColor(colorRed)
        passwordValidationBar?.visibility = View.VISIBLE
        passwordValidationBar?.setBackgroundColor(colorRed)
    }

    /**
     * A visible error message is hidden. A view that is already gone is left unchanged.
     */
    private fun removeErrorIfNeeded() {
        if (errorMessageTextView == null) return

        if (errorMessageTextView.visibility == View.VISIBLE) errorMessageTextView.visibility = View.GONE
    }

    /**
     * Any non-OK result stops the button loader so the user can retry. A RESULT_OK under 1012
     * clears the temporary-password flag on the stored response and reruns setUserWithResponse
     * without animation to log in and navigate.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            animatedButtonComponent!!.pauseAnimation()
            return
        }

        if (requestCode == 1012) {
            userInfoResponse.user?.isTempPassword = false
            setUserWithResponse(userInfoResponse, false)
        }
    }

    companion object {

        /**
         * Only the splash flag is set here. onCreate reads it back under the same key.
         */
        fun newIntent(context: Context, showSplash: Boolean): Intent {
            val intent = Intent(context, AuthenticationActivity::class.java)
            intent.putExtra("EXTRA_SHOW_SPLASH", showSplash)
            return intent
        }
    }

    /**
     * The field type tells setFocus which field's keyboard to try to hide.
     */
    private enum class FieldType {
        Username,
        Password
    }
}
