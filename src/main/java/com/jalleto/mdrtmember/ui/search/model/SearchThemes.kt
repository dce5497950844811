/*
 * Holds the themes section of a search, the themes found plus total_count, which stays 0 when
 * missing; results is read-only outside.
 */
package com.jalleto.mdrtmember.ui.search.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.jalleto.mdrtmember.model.Theme
import java.io.Serializable

class SearchThemes: Serializable {

    @JsonProperty("results")
    var results: List<Theme>? = null
        private set

    @JsonProperty("total_count")
    var total_count: Int = 0
}
