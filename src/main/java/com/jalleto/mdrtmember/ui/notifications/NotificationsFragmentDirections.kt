/*
 * Supplies the navigation actions NotificationsFragment uses to reach the notification settings
 * and permission destinations.
 */
package com.jalleto.mdrtmember.ui.notifications

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalleto.mdrtmember.R

/**
 * The private constructor prevents instances; only the companion factories are used.
 */
class NotificationsFragmentDirections private constructor() {
    companion object {
        fun actionNotificationSettings(): NavDirections = ActionOnlyNavDirections(R.id.action_notification_settings)
        fun actionNotificationPermissions(): NavDirections = ActionOnlyNavDirections(R.id.action_notification_permissions)
    }
}
