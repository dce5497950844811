/*
 * Holds one meeting-countdown entry, filled by Jackson from JSON keys in snake_case; only id and
 * meetingYears are declared non-null.
 */
package com.jalleto.mdrtmember.ui.dashboard.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Times stay as raw strings here, and startTime is passed on unparsed.
 */
data class MeetingCountdown(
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
    @JsonProperty("start_time")
    val startTime: String?
)
