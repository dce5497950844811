package com.jalleto.mdrtmember.app

import android.content.Context
import android.content.SharedPreferences

import java.util.Date
import java.util.Locale

class AppSharedPrefs(private val context: Context) {
    /**
     * Both pref and prefs open the same file; pref is read once at construction, prefs on each
     * access.
     */
    private val pref: SharedPreferences = context.getSharedPreferences(AUTH_PREFS_NAME, PRIVATE_MODE)
		private val prefs: SharedPreferences
			get() = context.getSharedPreferences(AUTH_PREFS_NAME, PRIVATE_MODE)

    /**
     * Overlay (Spotlight)
     *
     * defines if the user has been shown the overlay in the current app version and past 7 days.
     * if yes, no more overlay to be shown.
     */
    fun setNewFeatureOverlayShownVersion(version: String?) {
        val editor: SharedPreferences.Editor = pref.edit()
        editor.putString(NEW_FEATURE_OVERLAY_SHOWN_VERSION, version)
        editor.apply()
    }

    fun setNewFeatureTagTimestamp(timestamp: Long) {
        val editor: SharedPreferences.Editor = pref.edit()
        editor.putLong(NEW_FEATURE_TAG_TIMESTAMP, timestamp)
        editor.apply()
    }

    /*
      True if user should be forced to log in after updating the app.
    */
    fun isLoginRequiredForNewVersion(): Boolean {
        // Defaults to true, so a missing key forces login.
        return prefs.getBoolean(LOGIN_REQUIRED_FOR_NEW_VERSION, true)
    }

    fun setLoginRequiredForNewVersion(loginRequiredForNewVersion: Boolean) {
        val editor: SharedPreferences.Editor = pref.edit()
        editor.putBoolean(LOGIN_REQUIRED_FOR_NEW_VERSION, loginRequiredForNewVersion)
        editor.apply()
    }

    /**
     * With SPOTLIGHT_DISABLED true this always returns true and the stored version and timestamp
     * are not read.
     */
    val isNewFeatureOverlayShown: Boolean
        get() {
            val version: String? = prefs.getString(NEW_FEATURE_OVERLAY_SHOWN_VERSION, "")
            return if (SPOTLIGHT_DISABLED) true else {
                // A stored version other than NEW_FEATURE_OVERLAY_VERSION, or none, means not
                // shown yet.
                if (version.isNullOrEmpty() || version != NEW_FEATURE_OVERLAY_VERSION) {
                    false
                } else {

                    // Get new feature tag timestamp
                    val tagTimestamp: Long = prefs.getLong(NEW_FEATURE_TAG_TIMESTAMP, 0)

                    // Get current device timestamp
                    val currentTimestamp = Date().time

                    // Check if the 7-day period has passed since the new feature tag timestamp
                    (currentTimestamp - tagTimestamp >= NEW_FEATURE_TAG_DURATION)
                }
            }
        }


    fun getCurrentAppLanguage(): String {
        val currentAppLanguage = prefs.getString(CURRENT_APP_LANGUAGE, "")
        // Falls back to an empty string if the stored value is null.
        return currentAppLanguage ?: ""
    }

    fun setCurrentAppLanguage(currentAppLanguage: String) {
        val editor: SharedPreferences.Editor = pref.edit()
        editor.putString(CURRENT_APP_LANGUAGE, currentAppLanguage)
        editor.apply()
    }

    val currentAppLocale: Locale
        get() {
            val currentAppLanguage = getCurrentAppLanguage()
            // Script tags map to the Chinese locales; any other value becomes a plain language
            // locale.
            return if (currentAppLanguage == "zh-Hans") {
                Locale.SIMPLIFIED_CHINESE
            } else if (currentAppLanguage == "zh-Hant") {
                Locale.TRADITIONAL_CHINESE
            } else {
                Locale(currentAppLanguage)
            }
        }

    /**
     * Dashboard Announcement
     *
     * defines if the user has been shown the details from the latest announcement card.
     * if yes, no more card to be shown.
     */
    val lastDashboardAnnouncementShown: Int
        get() = prefs.getInt(LAST_DASHBOARD_ANNOUNCEMENT_SHOWN, -1)

    fun setLastDashboardAnnouncementShown(lastDashboardAnnouncementShown: Int) {
        val editor: SharedPreferences.Editor = pref.edit()
        editor.putInt(LAST_DASHBOARD_ANNOUNCEMENT_SHOWN, lastDashboardAnnouncementShown)
        editor.apply()
    }

    companion object {
        private const val AUTH_PREFS_NAME: String = "APP_PREFS"
        /**
         * 0 matches Context.MODE_PRIVATE.
         */
        private const val PRIVATE_MODE: Int = 0
        private const val NEW_FEATURE_OVERLAY_VERSION: String = "4.1"
        private const val NEW_FEATURE_TAG_DURATION: Long = 604800000L // in milliseconds (there are 604,800,000 milliseconds in a week)
        private const val SPOTLIGHT_DISABLED: Boolean = true
        private const val LOGIN_REQUIRED_FOR_NEW_VERSION: String = "LOGIN_REQUIRED_FOR_NEW_VERSION"
        private const val NEW_FEATURE_OVERLAY_SHOWN_VERSION: String = "NEW_FEATURE_OVERLAY_SHOWN_VERSION"
        private const val NEW_FEATURE_TAG_TIMESTAMP: String = "NEW_FEATURE_TAG_TIMESTAMP"
        private const val LAST_DASHBOARD_ANNOUNCEMENT_SHOWN: String = "LAST_DASHBOARD_ANNOUNCEMENT_SHOWN"
        private const val CURRENT_APP_LANGUAGE: String = "CURRENT_APP_LANGUAGE"
    }
}
