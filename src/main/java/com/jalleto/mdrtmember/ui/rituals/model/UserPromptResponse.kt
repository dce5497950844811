/*
 * Maps a JSON reply with a success flag and a nullable user prompt under data.
 */
package com.jalleto.mdrtmember.ui.rituals.model

import com.fasterxml.jackson.annotation.JsonProperty

data class UserPromptResponse(
    @JsonProperty("success")
    val success: Boolean,

    @JsonProperty("data")
    var userPrompt: UserPrompt?
)
