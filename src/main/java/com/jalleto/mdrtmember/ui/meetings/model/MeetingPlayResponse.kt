/*
 * Top-level play response: a success flag plus nullable "data", so the play URI sits at
 * data.data.uri.
 */
package com.jalleto.mdrtmember.ui.meetings.model

import com.fasterxml.jackson.annotation.JsonProperty

data class MeetingPlayResponse(
    /* JSON properties */
    @JsonProperty("success")
    val success: Boolean,

    @JsonProperty("data")
    val meetingPlayData: MeetingPlayData?,
)
