/*
 * Innermost Jackson model that holds the nullable "uri" string from JSON.
 */
package com.jalleto.mdrtmember.ui.meetings.model

import com.fasterxml.jackson.annotation.JsonProperty

data class meetingPlayUrl(

    @JsonProperty("uri")
    val uri: String?,
)
