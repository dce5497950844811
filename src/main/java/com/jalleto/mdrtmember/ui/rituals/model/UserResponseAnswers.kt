/*
 * Carries a user's four answers with the user and prompt ids, serialized with snake_case keys.
 */
package com.jalleto.mdrtmember.ui.rituals.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonRootName

/**
 * This root name only wraps the output when the mapper has root wrapping enabled.
 */
@JsonRootName("user_response")
data class UserResponseAnswers(
        @get:JsonProperty("user_id")var userId: Int = 0,
        @get:JsonProperty("user_prompt_id")var userPromptId: Int = 0,
        @JsonProperty("answer1") var answer1: String? = "",
        @JsonProperty("answer2") var answer2: String? = "",
        @JsonProperty("answer3") var answer3: String? = "",
        @JsonProperty("answer4") var answer4: String? = "")
