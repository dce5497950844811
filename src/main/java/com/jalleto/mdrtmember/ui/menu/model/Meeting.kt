/*
 * Holds one meeting read by Jackson, each constructor parameter bound to the JSON key named in its
 * annotation; title, description, info URL and start time are nullable.
 */
package com.jalleto.mdrtmember.ui.menu.model

import com.fasterxml.jackson.annotation.JsonProperty

data class Meeting(
        @param:JsonProperty("id") val id: Int,
        @param:JsonProperty("created_at") val createdAt: String,
        @param:JsonProperty("updated_at") val updatedAt: String,
        @param:JsonProperty("title") val title: String?,
        @param:JsonProperty("description") val description: String?,
        @param:JsonProperty("info_url") val infoUrl: String?,
        @param:JsonProperty("meeting_years") val meetingYears: List<String>,
        @param:JsonProperty("start_time") val startTime: String?,
        @param:JsonProperty("current_user_has_registered?") val currentUserRegistered: Boolean,
        @param:JsonProperty("show_insights_tile") val showInsightsTile: Boolean
)
