/*
 * Builds email intents and places phone calls. The two email builders only return an Intent for
 * the caller to start, while the call helper checks the CALL_PHONE permission and either requests
 * it or starts the call itself.
 */
package com.jalleto.mdrtmember.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.Html
import androidx.core.app.ActivityCompat
import com.jalleto.mdrtmember.R

object ContactUtils {
    /**
     * ACTION_SENDTO with a bare mailto: URI limits handlers to email apps; a null address leaves
     * the recipient empty, and the subject and body are set as given.
     */
    fun createSendEmailIntent(email: String?, subjectText: String, bodyText: String): Intent {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        if (email != null) {
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, subjectText)
        intent.putExtra(Intent.EXTRA_TEXT, bodyText)
        return intent
    }

    fun createInviteUserEmailIntent(activity: Activity, email: String?): Intent {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        if (email != null) {
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.mdrt_app_email_subject))
        // The two <br> tags put blank lines ahead of the invite text, and the body is passed as a
        // styled Spanned rather than raw HTML.
        intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(
                """
            <br><br>${activity.getString(R.string.mdrt_app_email_invite_text)}
            """.trimIndent()
        ))
        return intent
    }

    fun createCallPhoneIntent(context: Context, activity: Activity, phoneNumber: String?) {
        // A null number returns without asking for permission or calling, and nothing is returned
        // to the caller.
        if (phoneNumber == null) {
            return
        }
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // When the permission is missing, no call is placed in this invocation; the result
            // goes to the activity under request code 103.
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CALL_PHONE), 103)
        } else {
            context.startActivity(Intent(Intent.ACTION_CALL, Uri.fromParts("tel", phoneNumber, null)))
        }
    }
}
