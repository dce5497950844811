/*
 * Maps a JSON reply that carries a success flag and one production record under data.
 */
package com.jalleto.mdrtmember.ui.rituals.model

import com.fasterxml.jackson.annotation.JsonProperty

data class UpdateProductionRecordResponse(
    @JsonProperty("success")
    var success: Boolean,

    @JsonProperty("data")
    var productionRecord: ProductionRecord
)
