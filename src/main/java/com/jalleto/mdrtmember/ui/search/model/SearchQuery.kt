/*
 * Pairs a query string with its id, which default to 0 and null; outside code can only read them.
 */
package com.jalleto.mdrtmember.ui.search.model

import com.fasterxml.jackson.annotation.JsonProperty

class SearchQuery {

    @JsonProperty("id")
    var id: Int = 0
        private set

    @JsonProperty("query")
    var query: String? = null
        private set
}
