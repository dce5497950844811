/*
 * Extends BasicResponse with a data object reporting whether the user has unread notifications.
 */
package com.jalleto.mdrtmember.ui.profile.model.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.jalleto.mdrtmember.model.response.BasicResponse

class UnreadNotificationResponse: BasicResponse() {
    inner class UnreadStatus {
        @JsonProperty("has_unread_notifications")
        var hasUnreadNotifications: Boolean = false

        fun hasUnreadNotifications(): Boolean {
            return hasUnreadNotifications
        }
    }

    /**
     * Stays null until a data object is parsed, and code outside this class can only read it.
     */
    @JsonProperty("data")
    var unreadStatus: UnreadStatus? = null
        private set
}
