/*
 * Builds an ACTION_SENDTO intent on a bare mailto: URI, adding the recipient, subject and body
 * extras only for arguments that are not null.
 */
package com.jalleto.mdrtmember.util

import android.content.Intent
import android.net.Uri

object EmailUtils {
    fun createSendEmailIntent(email: String?, subjectText: String?, bodyText: String?): Intent {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        if (email != null) {
            // The single address goes in as a one-element array, the form EXTRA_EMAIL takes.
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        }
        if (subjectText != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subjectText)
        }
        // A null body leaves the message empty for the user to write.
        if (bodyText != null) {
            intent.putExtra(Intent.EXTRA_TEXT, bodyText)
        }
        return intent
    }
}
