/*
 * Maps a user's prompt from JSON, where the nested data object becomes UserPromptLabels and
 * user_response becomes a UserResponse, and either may be null.
 */
package com.jalleto.mdrtmember.ui.rituals.model

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Java serialization of this class also writes its nested UserPromptLabels and UserResponse
 * values, and timestamps stay raw strings.
 */
data class UserPrompt(
    @JsonProperty("id")
    val id: Int,

    @JsonProperty("description")
    var description: String?,

    @JsonProperty("prompt_type")
    var promptType: String?,

    @JsonProperty("prompt_id")
    var promptId: Int,

    @JsonProperty("user_id")
    var userId: Int,

    @JsonProperty("data")
    val userPromptLabels: UserPromptLabels?,

    @JsonProperty("user_response")
    val userResponse: UserResponse?,

    @JsonProperty("created_at")
    var createdAt: String?,

    @JsonProperty("updated_at")
    var updatedAt: String?
): Serializable
