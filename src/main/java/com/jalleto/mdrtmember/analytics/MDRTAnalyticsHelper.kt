/*
 * Stateless helpers, each building a Bundle of parameters and logging one Firebase Analytics
 * event: member selection from search, edit-profile outcomes, and device language. Callers pass in
 * the FirebaseAnalytics instance, so nothing is held between calls.
 */
package com.jalleto.mdrtmember.analytics

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.jalleto.mdrtmember.auth.AuthService
import com.jalleto.mdrtmember.model.User
import com.jalleto.mdrtmember.util.MDRTAnalytics

/**
 * MDRT Analytics Helper
 *
 * Helper methods to send analytics for Firebase
 */
class MDRTAnalyticsHelper {

    companion object {
        fun sendMemberSelectAnalytics(
            firebaseAnalytics: FirebaseAnalytics,
            authService: AuthService,
            user: User
        ) {
            val bundle = Bundle()
            // Compares the selected user's id with the signed-in user's id from authService: equal
            // ids give "own", any other gives "other".
            val type = if (user.id == authService.user.id) "own" else "other"
            bundle.putString(MDRTAnalytics.TYPE, type)
            bundle.putString("source", "search")
            firebaseAnalytics.logEvent("member_select", bundle)
        }

        fun sendEditProfileAnalytics(
            firebaseAnalytics: FirebaseAnalytics,
            screenName: String,
            result: String,
            errorType: String?
        ) {
            val bundle = Bundle()
            bundle.putString(MDRTAnalytics.TYPE, screenName)
            bundle.putString(MDRTAnalytics.RESULT, result)
            // The error_type parameter is only added when errorType is non-null, so successful
            // results carry just type and result.
            errorType?.let {
                bundle.putString("error_type", it)
            }
            // The screen name is both the event name and the type value, e.g. ("edit_bio",
            // "success", null) logs event "edit_bio" with type "edit_bio".
            firebaseAnalytics.logEvent(screenName, bundle)
        }

        fun sendDeviceLanguageAnalytics(firebaseAnalytics: FirebaseAnalytics, language: String) {
            val bundle = Bundle()
            bundle.putString("deviceLanguage", language)
            firebaseAnalytics.logEvent("device_language", bundle)
        }
    }
}
