/*
 * Holds a Jackson-parsed reply with a success flag and the dashboard rows from "data", kept in the
 * order of the JSON array.
 */
package com.jalleto.mdrtmember.ui.dashboard.model

import com.fasterxml.jackson.annotation.JsonProperty

data class DashboardRowOrderResponse(
        @JsonProperty("success")
        val success: Boolean,
        @JsonProperty("data")
        val rows: List<DashboardRow>
)
