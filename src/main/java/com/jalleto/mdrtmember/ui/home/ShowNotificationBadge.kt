/*
 * Jackson-mapped notification badge flag; the Kotlin default is false.
 */
package com.jalleto.mdrtmember.ui.home

import com.fasterxml.jackson.annotation.JsonProperty

data class ShowNotificationBadge(
    @JsonProperty("show_notification_badge") var shouldShowNotificationBadge: Boolean = false
)
