/*
 * Pairs the home screen's view callbacks with the actions that feed them. In HomeActions,
 * markNotificationRead ends in onNotificationMarkedRead and getShowNotificationBadge ends in
 * showNotificationBadge.
 */
package com.jalleto.mdrtmember.ui.home

import com.jalleto.mdrtmember.core.BaseActions
import com.jalleto.mdrtmember.core.BaseViews

class HomeContract {
    interface Views: BaseViews {
        fun onNotificationMarkedRead()
        fun showNotificationBadge(showNotificationBadge: Boolean)
    }

    interface Action: BaseActions {
        fun markNotificationRead(id: Int)
        fun getShowNotificationBadge()
    }
}
