/*
 * Supplies the navigation actions SettingsFragment follows. Each is an ActionOnlyNavDirections
 * that carries only an action id and no arguments. The private constructor leaves the companion
 * functions as the only way in, and each call returns a new object.
 */
package com.jalleto.mdrtmember.ui.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalleto.mdrtmember.R

class SettingsFragmentDirections private constructor() {
    companion object {
        fun actionAccount(): NavDirections = ActionOnlyNavDirections(R.id.action_account)
        fun actionLanguage(): NavDirections = ActionOnlyNavDirections(R.id.action_language)
        fun actionNotificationSettings(): NavDirections = ActionOnlyNavDirections(R.id.action_notification_settings)
        fun actionNotificationPermissions(): NavDirections = ActionOnlyNavDirections(R.id.action_notification_permissions)
        fun actionPrivacyPreferences(): NavDirections = ActionOnlyNavDirections(R.id.action_privacy_preferences)
    }
}
