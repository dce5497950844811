/*
 * Top-level search reply that holds a success flag and the SearchData tree read from data; both
 * can be set only inside the class.
 */
package com.jalleto.mdrtmember.ui.search.model

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

class SearchResponse: Serializable {

    @JsonProperty("data")
    var searchData: SearchData? = null
        private set

    @JsonProperty("success")
    var isSuccess: Boolean = false
        private set
}
