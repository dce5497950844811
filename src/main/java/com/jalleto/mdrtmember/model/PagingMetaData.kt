/*
 * Holds paging state read from snake_case JSON keys. Page numbers and counts start at zero, and
 * the next and previous pages start null.
 */
package com.jalleto.mdrtmember.model

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

class PagingMetaData : Serializable {

    @JsonProperty("current_page")
    var currentPage: Int = 0
        private set
    @JsonProperty("next_page")
    var nextPage: Int? = null
        private set
    @JsonProperty("per_page")
    private var perPage: Int = 0
    @JsonProperty("prev_page")
    var prevPage: Int? = null
        private set
    @JsonProperty("total_count")
    var totalCount: Int = 0
    @JsonProperty("total_pages")
    var totalPages: Int = 0
        private set

}
