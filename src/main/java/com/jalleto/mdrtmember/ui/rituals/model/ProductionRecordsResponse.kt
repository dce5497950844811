/*
 * Maps one JSON page of production records with a non-null success flag; the records list and the
 * paging metadata from meta may both be null.
 */
package com.jalleto.mdrtmember.ui.rituals.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.jalleto.mdrtmember.model.PagingMetaData

data class ProductionRecordsResponse(
    @JsonProperty("success")
    val success: Boolean,

    @JsonProperty("data")
    val productionRecords: List<ProductionRecord>?,

    @JsonProperty("meta")
    val pagingMetaData: PagingMetaData?
)
