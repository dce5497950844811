/*
 * Pairs the request side, which asks for a page of notifications, with the view callback that
 * receives that page.
 */
package com.jalleto.mdrtmember.ui.notifications

import com.jalleto.mdrtmember.core.BaseActions
import com.jalleto.mdrtmember.core.BaseViews

interface NotificationsContract {

    interface Views : BaseViews {

        fun onNotificationCollectionReceived(response: NotificationCollectionResponse)
    }

    interface Actions : BaseActions {

        fun getNotificationCollection(page: Int)
    }
}
