/*
 * The same four production fields as in ProductionRecord, but held as nullable strings instead of
 * doubles.
 */
package com.jalleto.mdrtmember.ui.rituals.model

import com.fasterxml.jackson.annotation.JsonProperty

data class ProductionRecordAnswers(
    @JsonProperty("commission") var commission: String?,
    @JsonProperty("premium") var premium: String?,
    @JsonProperty("income") var income: String?,
    @JsonProperty("note") var note: String?
)
