/*
 * Wraps a standalone ideas-and-guides reply: a success flag, the hits read from data, and paging
 * metadata read from meta.
 */
package com.jalleto.mdrtmember.ui.search.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.jalleto.mdrtmember.model.PagingMetaData

data class SearchIdeasGuidesResponse(
    @param:JsonProperty("success")
    val success: Boolean,
    @param:JsonProperty("data")
    val content: List<SearchIdeaGuideContent>,
    @param:JsonProperty("meta")
    val pagingMetaData: PagingMetaData
)
