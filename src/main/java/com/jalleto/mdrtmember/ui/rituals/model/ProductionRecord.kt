/*
 * One production entry read from JSON, with commission, premium and income as doubles that default
 * to 0.0. It also holds an optional note and prompt, with timestamps kept as raw strings.
 */
package com.jalleto.mdrtmember.ui.rituals.model

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

data class ProductionRecord (
    @JsonProperty("id") val id: Int,
    @JsonProperty("user_id") var userId: Int,
    @JsonProperty("commission") var commission: Double = 0.0,
    @JsonProperty("premium") var premium: Double = 0.0,
    @JsonProperty("income") var income: Double = 0.0,
    @JsonProperty("note") var note: String?,
    @JsonProperty("user_prompt") var userPrompt: UserPrompt?,
    @JsonProperty("created_at") var createdAt: String?,
    @JsonProperty("updated_at") var updatedAt: String?
): Serializable
