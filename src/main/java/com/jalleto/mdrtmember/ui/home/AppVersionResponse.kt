/*
 * Jackson-mapped reply with a success flag, a RecommendUpgrade payload and optional lists of error
 * messages keyed by string.
 */
package com.jalleto.mdrtmember.ui.home

import com.fasterxml.jackson.annotation.JsonProperty

data class AppVersionResponse(
    @JsonProperty("success") val success: Boolean,
    @JsonProperty("data") var data: RecommendUpgrade,
    @JsonProperty("errors") var errors: Map<String, List<String>>?
)
