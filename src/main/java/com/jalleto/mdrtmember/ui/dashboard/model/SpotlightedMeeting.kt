/*
 * Holds one spotlighted meeting read from JSON by Jackson. It keeps start and end dates as raw
 * strings, and two flags decide registration state and whether an insights tile shows.
 */
package com.jalleto.mdrtmember.ui.dashboard.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * userRegistered maps the JSON key that ends in a question mark, and both flags are non-null
 * Booleans.
 */
data class SpotlightedMeeting(
    @JsonProperty("id")
    val id: Int,
    @JsonProperty("created_at")
    val createdAt: String?,
    @JsonProperty("updated_at")
    val updatedAt: String?,
    @JsonProperty("title")
    val title: String?,
    @JsonProperty("description")
    val description: String?,
    @JsonProperty("info_url")
    val infoUrl: String?,
    @JsonProperty("meeting_years")
    val meetingYears: List<String>,
    @JsonProperty("image")
    val image: String?,
    @JsonProperty("start_date")
    val startDate: String?,
    @JsonProperty("end_date")
    val endDate: String?,
    @JsonProperty("current_user_has_registered?")
    val userRegistered: Boolean,
    @JsonProperty("show_insights_tile")
    val showInsightsTile: Boolean
)
