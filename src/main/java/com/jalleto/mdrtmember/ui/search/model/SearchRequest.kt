package com.jalleto.mdrtmember.ui.search.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonRootName

/**
 * The root name wraps the body as "search" only when root wrapping is enabled on the mapper.
 */
@JsonRootName("search")
class SearchRequest {
    /**
     * Get the query value.
     */
    /**
     * Set the query value.
     */
    @JsonProperty("query")
    var query: String
    /**
     * Get the filters value.
     */
    /**
     * Set the filters value.
     */
    @JsonProperty("filters")
    var filters: Array<String>? = null

    /**
     * Construct a Search Request object with a query to be used in the search body.
     */
    constructor(query: String) {
        this.query = query
    }

    /**
     * Construct a Search Request object with a query and filters
     * to be used in the search body.
     */
    constructor(query: String, filters: Array<String>) {
        this.query = query
        this.filters = filters
    }
}
