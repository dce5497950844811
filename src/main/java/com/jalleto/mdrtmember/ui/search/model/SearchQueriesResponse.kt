/*
 * Wraps the popular and recent search lists with a success flag that defaults to false.
 */
package com.jalleto.mdrtmember.ui.search.model

import com.fasterxml.jackson.annotation.JsonProperty

class SearchQueriesResponse {

    @JsonProperty("success")
    var isSuccess: Boolean = false
        private set

    @JsonProperty("data")
    var searches: Searches? = null
        private set
}
