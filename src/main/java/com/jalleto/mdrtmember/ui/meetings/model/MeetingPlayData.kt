/*
 * Jackson model whose "data" key holds a nullable meetingPlayUrl object.
 */
package com.jalleto.mdrtmember.ui.meetings.model

import com.fasterxml.jackson.annotation.JsonProperty

data class MeetingPlayData(
    /* JSON properties */
    @JsonProperty("data")
    val meetingPlayUrl: meetingPlayUrl?,
)
