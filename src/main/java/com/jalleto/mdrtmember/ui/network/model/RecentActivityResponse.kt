/*
 * Wraps a recent-activity reply: a success flag, the activity list under data, and per-field error
 * messages.
 */
package com.jalleto.mdrtmember.ui.network.model

import com.fasterxml.jackson.annotation.JsonProperty

data class RecentActivityResponse(
    @JsonProperty("success")
    val success: Boolean,
    @JsonProperty("data")
    val recentActivity: List<RecentActivity>?,
    @JsonProperty("errors")
    var errors: Map<String, List<String>>?
)
