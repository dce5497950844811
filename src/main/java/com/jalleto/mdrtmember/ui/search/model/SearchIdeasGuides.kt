/*
 * Pairs the ideas-and-guides hits with the total_count read beside them, both set through the
 * constructor.
 */
package com.jalleto.mdrtmember.ui.search.model

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

data class SearchIdeasGuides(
    @param:JsonProperty("total_count")
    val totalCount: Int,
    @param:JsonProperty("results")
    val results: List<SearchIdeaGuideContent>
) : Serializable
