/*
 * Wraps one page of content items with a success flag and the paging metadata from meta. It also
 * carries errors as a map from a key to its list of messages.
 */
package com.jalleto.mdrtmember.ui.dashboard.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.jalleto.mdrtmember.model.PagingMetaData
import java.io.Serializable

class HomeContentResponse constructor(
    @JsonProperty("success") val success: Boolean,
    @JsonProperty("data") val homeContent: List<HomeContentItem>,
    @JsonProperty("meta") val pagingMetaData: PagingMetaData,
    @JsonProperty("errors") var errors: Map<String, List<String>>
) : Serializable
