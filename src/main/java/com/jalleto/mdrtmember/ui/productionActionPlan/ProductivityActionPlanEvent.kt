/*
 * Holds the plan event from the response's data object, with the next session nested under
 * upcoming.
 */
package com.jalleto.mdrtmember.ui.productionActionPlan

import com.fasterxml.jackson.annotation.JsonProperty

data class ProductivityActionPlanEvent(
  @JsonProperty("id") val id: Int,
  @JsonProperty("title") val title: String?,
  @JsonProperty("description") val description: String?,
  @JsonProperty("keyword") val keyword: String?,
  @JsonProperty("upcoming") val upcomingEvent: UpcomingEvent?
)
