package com.jalleto.mdrtmember.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import com.jalleto.mdrtmember.R

/**
 * Utility to use when the app needs to open to the Play Store. If the playstore app is not
 * present on the device, then we'll open the plays store in a web browser.
 */
class AppStoreUtil {
    companion object {
        fun openAppStore(context: Context) {
            // The production package is always linked, whatever build flavor is running.
            val packageName: String = context.getString(R.string.mdrt_member_production_package_name)
            try {
                // The market scheme is served only by a store app; with none installed this throws
                // ActivityNotFoundException and the web URL below is used instead.
                ContextCompat.startActivity(
                        context,
                    Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=$packageName"))
                            , null)
            } catch (anfe: ActivityNotFoundException) {
                // Assumes a browser can handle the https link; a failure here is not caught and
                // reaches the caller.
                ContextCompat.startActivity(
                    context,
                    Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)), null)
            }

        }
    }
}
