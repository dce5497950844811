/*
 * Describes the next scheduled session, every field optional; the ViewModel parses upcomingDate as
 * an ISO local date-time in Chicago time.
 */
package com.jalleto.mdrtmember.ui.productionActionPlan

import com.fasterxml.jackson.annotation.JsonProperty

data class UpcomingEvent(
  @JsonProperty("upcoming_date") val upcomingDate: String?,
  @JsonProperty("upcoming_speaker") val upcomingSpeaker: UpcomingSpeaker?,
  @JsonProperty("upcoming_title") val upcomingTitle: String?,
  @JsonProperty("upcoming_description") val upcomingDescription: String?,
  @JsonProperty("upcoming_url") val upcomingUrl: String?,
  @JsonProperty("upcoming_location") val upcomingLocation: String?
)
