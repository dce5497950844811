/*
 * Wraps a single Meeting under data with a success flag.
 */
package com.jalleto.mdrtmember.ui.menu.model

import com.fasterxml.jackson.annotation.JsonProperty

data class MeetingResponse (
        @param:JsonProperty("success") val success: Boolean,
        @param:JsonProperty("data") val meeting : Meeting
)
