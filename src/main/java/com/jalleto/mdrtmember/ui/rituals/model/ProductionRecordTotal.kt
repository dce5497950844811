/*
 * Maps one JSON production total: a nullable type label with its total and goal amounts.
 */
package com.jalleto.mdrtmember.ui.rituals.model

import com.fasterxml.jackson.annotation.JsonProperty

data class ProductionRecordTotal(
    @JsonProperty("type")
    var type: String?,

    @JsonProperty("total")
    var total: Double,

    @JsonProperty("goal")
    var goal: Double
)
