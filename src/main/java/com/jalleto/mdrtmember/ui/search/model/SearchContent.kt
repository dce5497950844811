package com.jalleto.mdrtmember.ui.search.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.jalleto.mdrtmember.model.FeedItem
import java.io.Serializable

/**
 * Jackson fills this object through its setters; results stays null when the "results" key is
 * absent, so callers must handle null.
 */
class SearchContent: Serializable {

    @JsonProperty("results")
    var results: List<FeedItem>? = null
        private set

    /**
     * Get the total count of search results.
     *
     * @return An integer; the total count of search results.
     */
    @JsonProperty("total_count")
    var total_count: Int = 0
}
