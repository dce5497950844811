/*
 * Reply wrapper that pairs a success flag with the idea read from the data key.
 */
package com.jalleto.mdrtmember.ui.ideas.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * idea and errors are nullable; errors maps each field name to its list of messages.
 */
data class IdeaResponse(
    @JsonProperty("success")
    val success: Boolean,
    @JsonProperty("data")
    val idea: Idea?,
    @JsonProperty("errors")
    var errors: Map<String, List<String>>?
)
