package com.jalleto.mdrtmember.start

import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.ui.authentication.AuthenticationActivity
import memberapi.MemberApiStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start: the app runs from its launcher activity against the member API stand-in, shows the
 * sign-in screen, signs in with the stand-in's user and shows the screen it goes on to. Each
 * screen's texts are printed and a PNG of it is written under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    /**
     * The API server starts before the runner. tearDown closes the runner first, so no screen is
     * still using the server when it stops.
     */
    private val api = MemberApiStandIn().start()
    private val app = AppRunner()

    @After
    fun tearDown() {
        app.close()
        api.close()
    }

    @Test
    fun startsAtSignInAndSignsIn() {
        val splash = app.launch()
        // The launcher screen moves on by itself. next follows the intent it started, and that
        // must be the sign-in screen.
        val signIn = app.next(splash)
        assertEquals(AuthenticationActivity::class.java, signIn.javaClass)
        app.show(signIn, "01-sign-in")

        signIn.findViewById<EditText>(R.id.et_username).setText("member@example.com")
        signIn.findViewById<EditText>(R.id.et_password).setText("Secret123")
        signIn.findViewById<Button>(R.id.btn_login).performClick()
        // The biometric sign-in offer follows; the start keeps password sign-in.
        val offer = app.waitFor { (signIn as FragmentActivity).supportFragmentManager.findFragmentByTag("BiometricBottomSheetDialogFragment") }!!
        println("== sheet: " + app.texts(offer.requireView()).joinToString(" | "))
        // The sheet is submitted with its switch as it stands. Only submitting lets sign-in go on.
        offer.requireView().findViewById<Button>(R.id.submitButton).performClick()
        // Only the screen after sign-in is captured here; its class is not asserted.
        val next = app.next(signIn)
        app.show(next, "02-after-sign-in")
    }
}
