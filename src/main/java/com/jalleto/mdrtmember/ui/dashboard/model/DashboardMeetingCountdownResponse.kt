/*
 * Holds a Jackson-parsed meeting countdown reply, with the countdown read from "data" and left
 * null when it is absent.
 */
package com.jalleto.mdrtmember.ui.dashboard.model

import com.fasterxml.jackson.annotation.JsonProperty

data class DashboardMeetingCountdownResponse (
    @JsonProperty("success")
    val success: Boolean,

    @JsonProperty("data")
    val meetingCountdown: MeetingCountdown?
)
