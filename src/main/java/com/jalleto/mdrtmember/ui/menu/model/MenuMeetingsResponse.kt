/*
 * Response envelope holding a success flag and the meetings object under "data".
 */
package com.jalleto.mdrtmember.ui.menu.model

import com.fasterxml.jackson.annotation.JsonProperty

data class MenuMeetingsResponse(

    @JsonProperty("success")
    val success: Boolean,

    @JsonProperty("data")
    val meetings: Meetings

)
