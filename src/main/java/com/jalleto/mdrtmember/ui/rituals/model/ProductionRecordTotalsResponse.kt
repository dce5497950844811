/*
 * Maps a JSON reply whose data array becomes the list of production totals, next to a success
 * flag.
 */
package com.jalleto.mdrtmember.ui.rituals.model

import com.fasterxml.jackson.annotation.JsonProperty

data class ProductionRecordTotalsResponse(
    @JsonProperty("success")
    var success: Boolean,

    @JsonProperty("data")
    var productionRecordTotals: List<ProductionRecordTotal>
)
