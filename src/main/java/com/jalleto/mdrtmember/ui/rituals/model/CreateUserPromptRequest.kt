/*
 * Request body that names which kind of user prompt to create. prompt_type takes one of the
 * companion's string constants. JsonRootName places the body under user_prompt when the mapper
 * wraps root values.
 */
package com.jalleto.mdrtmember.ui.rituals.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonRootName

@JsonRootName("user_prompt")
data class CreateUserPromptRequest (
    @JsonProperty("prompt_type") var prompt_type: String
) {
    companion object {
        val WEEKLY_OBJECTIVE = "weekly_objective"
        val WEEKLY_REFLECTION = "weekly_reflection"
        val WEEKLY_OBJECTIVE_REFLECTION = "weekly_objective_reflection"
        val BOOK_RECOMMENDATION = "book_recommendation"
        val PRODUCTION_TRACKING = "production_tracking"
        // Meeting insight prompt_type
        val MEETING_INSIGHTS = "meeting_insights"
    }
}
