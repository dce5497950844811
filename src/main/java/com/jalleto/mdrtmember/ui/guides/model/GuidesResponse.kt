/*
 * Wraps one page of guides together with the paging metadata and any error messages.
 */
package com.jalleto.mdrtmember.ui.guides.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.jalleto.mdrtmember.model.PagingMetaData

/**
 * Errors map each key to its messages and may be absent.
 */
data class GuidesResponse(
        @JsonProperty("success") val success: Boolean,
        @JsonProperty("data") val guides: List<Guide>,
        @JsonProperty("meta") val pagingMetaData: PagingMetaData,
        @JsonProperty("errors")  var errors: Map<String, List<String>>?
)
