/*
 * Holds one speaker record read by Jackson, which maps the snake_case JSON keys to properties; the
 * id fields are non-null Int, while every text field may be null.
 */
package com.jalleto.mdrtmember.ui.productionActionPlan

import com.fasterxml.jackson.annotation.JsonProperty

data class UpcomingSpeaker (
        @JsonProperty("id") val id: Int,
        @JsonProperty("user_id") val userId: Int,
        @JsonProperty("speakable_type") val speakableType: String?,
        @JsonProperty("speakable_id") val speakableId: Int,
        @JsonProperty("name") val name: String?,
        @JsonProperty("bio") val bio: String?,
        @JsonProperty("headshot_url") val headshotUrl: String?,
        @JsonProperty("email") val email: String?,
        @JsonProperty("website") val website: String?
)
