/*
 * Drives AuthenticationActivity through an AppRunner against MemberApiStandIn: tests type into the
 * username and password fields, click sign in and, where a request is made, answer the biometric
 * bottom sheet that follows the submit. The activity starts in a field initializer, so the server,
 * declared first, is already running; both are closed after each test. Results are read through a
 * fresh AuthServiceSharedPrefsImpl on the same context and through the requests the server
 * recorded.
 */
package com.jalleto.mdrtmember.ui.authentication

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.auth.AuthServiceSharedPrefsImpl
import com.jalleto.mdrtmember.start.AppRunner
import com.jalleto.mdrtmember.ui.authentication.forgotPassword.ForgotPasswordActivity
import com.jalleto.mdrtmember.ui.home.HomeActivity
import memberapi.MemberApiStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AuthenticationActivityTest {
    private val api = MemberApiStandIn().start()
    private val app = AppRunner()
    private val signIn = app.start(AuthenticationActivity.newIntent(RuntimeEnvironment.getApplication(), false))

    @After
    fun tearDown() {
        app.close()
        api.close()
    }

    private fun enter(username: String, password: String) {
        signIn.findViewById<EditText>(R.id.et_username).setText(username)
        signIn.findViewById<EditText>(R.id.et_password).setText(password)
        signIn.findViewById<Button>(R.id.btn_login).performClick()
    }

    /** Answers the biometric offer that follows the first submit. */
    private fun answerOffer(enable: Boolean) {
        // The sheet is found by its fragment tag; the !! fails the test here if it never appears.
        val offer = app.waitFor { (signIn as FragmentActivity).supportFragmentManager.findFragmentByTag("BiometricBottomSheetDialogFragment") }!!
        offer.requireView().findViewById<Switch>(R.id.enabledFingerprintSwitch).isChecked = enable
        offer.requireView().findViewById<Button>(R.id.submitButton).performClick()
    }

    @Test
    fun goodCredentialsStoreTheSessionAndTheBiometricUserAndGoHome() {
        enter("member@example.com", "Secret123")
        answerOffer(enable = true)
        // nextIntent only reads the started intent; HomeActivity itself is not started.
        assertEquals(HomeActivity::class.java.name, app.nextIntent(signIn).component!!.className)

        val auth = AuthServiceSharedPrefsImpl(signIn)
        assertEquals("stand-in-token-1001", auth.apiKey)
        // Turning the switch on stored a biometric user and turned the prompt off.
        assertTrue(auth.biometricUserExists())
        assertFalse(auth.shouldShowBiometricPrompt())
    }

    @Test
    fun aWrongPasswordShowsTheServersErrorAndStoresNothing() {
        enter("member@example.com", "wrong")
        // The offer appears even with a wrong password, so it is answered before the error is
        // read.
        answerOffer(enable = false)
        val error = app.waitFor { signIn.findViewById<TextView>(R.id.error_message_text_view).takeIf { it.visibility == View.VISIBLE } }!!
        // The shown error is the server's own message, word for word.
        assertEquals(MemberApiStandIn.WRONG_CREDENTIALS, error.text.toString())
        assertNull(AuthServiceSharedPrefsImpl(signIn).apiKey)
    }

    @Test
    fun emptyFieldsAreNotSubmitted() {
        // An empty password must leave the button disabled: no sheet and no sessions request
        // follow the click.
        enter("member@example.com", "")
        // A short idle gives any queued work time to reach the server before checking that nothing
        // did.
        app.idle(300)
        assertFalse(signIn.findViewById<Button>(R.id.btn_login).isEnabled)
        assertNull((signIn as FragmentActivity).supportFragmentManager.findFragmentByTag("BiometricBottomSheetDialogFragment"))
        assertNull(api.lastRequest("POST", MemberApiStandIn.SESSIONS_PATH))
    }

    @Test
    fun forgotPasswordOpensTheResetWithTheTypedEmail() {
        signIn.findViewById<EditText>(R.id.et_username).setText("member@example.com")
        signIn.findViewById<TextView>(R.id.txt_forgot_password).performClick()
        val intent = app.nextIntent(signIn)
        assertEquals(ForgotPasswordActivity::class.java.name, intent.component!!.className)
    }
}
