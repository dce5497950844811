/*
 * Drives the forgot-password screen end to end under Robolectric. It opens the SEND_EMAIL step for
 * an address, taps the action button and waits until the header shows the step-two text. It then
 * reads the last POST to send_temp_password from the MemberApiStandIn and checks that the JSON
 * username is the address entered. The server starts when the test instance is built, and tearDown
 * closes the AppRunner and then the server after each test.
 */
package com.jalleto.mdrtmember.ui.authentication.forgotPassword

import android.widget.TextView
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.start.AppRunner
import memberapi.MemberApiStandIn
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ForgotPasswordActivityTest {
    private val api = MemberApiStandIn().start()
    private val app = AppRunner()

    @After
    fun tearDown() {
        app.close()
        api.close()
    }

    @Test
    fun theRequestReachesTheServerAndTheScreenConfirms() {
        val context = RuntimeEnvironment.getApplication()
        val screen = app.start(ForgotPasswordActivity.newIntent(context, ForgotPasswordActivity.ForgotPasswordStep.SEND_EMAIL, "member@example.com"))
        screen.findViewById<TextView>(R.id.btn_action).performClick()

        val header = screen.findViewById<TextView>(R.id.tv_header)
        val confirmed = context.getString(R.string.forgot_password_step_two_header)
        app.waitFor { header.text.toString().takeIf { it == confirmed } }
        assertEquals(confirmed, header.text.toString())
        val sent = api.lastRequest("POST", "/api/v10/sessions/send_temp_password")!!
        assertEquals("member@example.com", JSONObject(sent.body.readUtf8()).getString("username"))
    }
}
