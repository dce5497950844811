/*
 * Tells the user their access was revoked and offers a button that returns to login. The
 * description contains three underlined tappable phrases: a website link, an email action and a
 * phone call. onCreate inflates the layout and then calls setDescriptionWithSpan. That method
 * first builds the three click spans through setupClickables, then finds each phrase inside the
 * full description string and attaches its span there.
 */
package com.jalleto.mdrtmember.ui.authentication

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.activity.BaseActivity
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.databinding.ActivityRevokeAccessBinding
import com.jalleto.mdrtmember.ui.notifications.MdrtClickableSpan

class RevokeAccessActivity : BaseActivity() {

    private lateinit var binding: ActivityRevokeAccessBinding
    private lateinit var clickMDRTURL: ClickableSpan
    private lateinit var clickSendEmail: ClickableSpan
    private lateinit var clickCallMdrt: ClickableSpan

    override fun injectComponent(component: AppComponent?) {
        component?.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRevokeAccessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarColor(Color.BLACK)
        setDescriptionWithSpan()

        binding.btnAction.setOnClickListener {
            val login = Intent(this, AuthenticationActivity::class.java)
            // CLEAR_TASK together with NEW_TASK empties the current task before starting login, so
            // pressing Back cannot return to this screen.
            login.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(login)
        }
    }

    /**
     * The three lateinit spans must be assigned here before setSpan uses them, which is why
     * setDescriptionWithSpan calls this first.
     */
    private fun setupClickables() {
        clickMDRTURL = object : MdrtClickableSpan() {
            override fun onClick(widget: View) {
                showLinkWarning(getString(R.string.mdrt_url))
            }
        }
        clickSendEmail = object : MdrtClickableSpan() {
            override fun onClick(widget: View) {
                emailMDRT()
            }
        }
        clickCallMdrt = object : MdrtClickableSpan() {
            override fun onClick(widget: View) {
                callMDRT(getString(R.string.mdrt_phone_number_revoke_access))
            }
        }
    }

    private fun setDescriptionWithSpan() {
        setupClickables()
        // Without LinkMovementMethod the TextView does not forward taps to the ClickableSpans.
        binding.tvDesc.movementMethod = LinkMovementMethod.getInstance()
        val wholeText = getString(R.string.revoke_access_desc)
        val visitWebsiteText = getString(R.string.reset_password_complete_subtitle_clickable)
        val sendEmailText = getString(R.string.revoke_access_span_email)
        val callMdrtText = getString(R.string.revoke_access_span_phone)

        val ss = SpannableString(wholeText)

        // Each phrase must appear in wholeText, and its first occurrence is used. The end equals
        // start plus phrase length, so a 12-character phrase starting at index 30 spans 30 to 42,
        // end exclusive.
        val linkStart = wholeText.indexOf(visitWebsiteText)
        val linkEnd = wholeText.substring(0, linkStart).length + visitWebsiteText.length

        val sendEmailStart = wholeText.indexOf(sendEmailText)
        val sendEmailEnd =
            wholeText.substring(0, sendEmailStart).length + sendEmailText.length

        val callMdrtStart = wholeText.indexOf(callMdrtText)
        val callMdrtEnd =
            wholeText.substring(0, callMdrtStart).length + callMdrtText.length

        ss.setSpan(clickMDRTURL, linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // A fresh UnderlineSpan is needed for each range, because setting an already attached span
        // again moves it rather than adding a copy.
        ss.setSpan(UnderlineSpan(), linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        ss.setSpan(clickSendEmail, sendEmailStart, sendEmailEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(UnderlineSpan(), sendEmailStart, sendEmailEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        ss.setSpan(clickCallMdrt, callMdrtStart, callMdrtEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(UnderlineSpan(), callMdrtStart, callMdrtEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The spans are attached before the text is set, so the TextView receives the finished
        // SpannableString.
        binding.tvDesc.text = ss
    }
}
