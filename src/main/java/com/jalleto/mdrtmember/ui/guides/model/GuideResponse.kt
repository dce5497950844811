/*
 * Same envelope shape as GuideDetailResponse but carrying a summary Guide, compared by value.
 */
package com.jalleto.mdrtmember.ui.guides.model

import com.fasterxml.jackson.annotation.JsonProperty

data class GuideResponse(
        @JsonProperty("success")
        val success: Boolean,
        @JsonProperty("data")
        val guide: Guide?,
        @JsonProperty("errors")
        var errors: Map<String, List<String>>?
)
