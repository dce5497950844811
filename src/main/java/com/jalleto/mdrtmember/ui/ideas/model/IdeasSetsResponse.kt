/*
 * Page of idea sets from the server, with paging details under meta, a success flag and error
 * messages grouped by key.
 */
package com.jalleto.mdrtmember.ui.ideas.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.jalleto.mdrtmember.model.PagingMetaData

data class IdeasSetsResponse(
    @JsonProperty("success")
    val success: Boolean,

    @JsonProperty("data")
    val ideaSets: List<IdeaSet>,

    @JsonProperty("meta")
    val pagingMetaData: PagingMetaData,

    @JsonProperty("errors")
    var errors: Map<String, List<String>>

)
