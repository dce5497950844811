/*
 * Holds one decoded search result set split into five sections, each with its own results and
 * count, plus an overall count; a section stays null when its key is missing.
 */
package com.jalleto.mdrtmember.ui.search.model

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

class SearchData : Serializable {
    @JsonProperty("content")
    var content: SearchContent? = null

    @JsonProperty("ideas_and_guides")
    var ideasGuides: SearchIdeasGuides? = null

    @JsonProperty("members")
    var members: SearchMembers? = null

    @JsonProperty("themes")
    var themes: SearchThemes? = null

    @JsonProperty("topics")
    var topics: SearchTopics? = null

    /**
     * Stays 0 when the key is missing.
     */
    @JsonProperty("total_results_count")
    var total_results_count: Int = 0
}
