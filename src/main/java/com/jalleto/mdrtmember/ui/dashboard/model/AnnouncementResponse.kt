/*
 * Holds a Jackson-parsed announcement reply: a success flag, an optional upcoming event read from
 * "data", and per-field error lists.
 */
package com.jalleto.mdrtmember.ui.dashboard.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.jalleto.mdrtmember.ui.productionActionPlan.UpcomingEvent

data class AnnouncementResponse(
        @JsonProperty("success")
        val success: Boolean,

        @JsonProperty("data")
        val upcomingEvent: UpcomingEvent?,

        @JsonProperty("errors")
        var errors: Map<String, List<String>>?
)
