/*
 * Top-level plan response: a success flag, an optional event, and error messages grouped by field
 * name.
 */
package com.jalleto.mdrtmember.ui.productionActionPlan

import com.fasterxml.jackson.annotation.JsonProperty

data class ProductivityActionPlanResponse(
  @JsonProperty("success") val success: Boolean,
  @JsonProperty("data") val papEvent: ProductivityActionPlanEvent?,
  @JsonProperty("errors") var errors: Map<String, List<String>>?
)
