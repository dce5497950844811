/*
 * Holds the members section of a search, the users found plus their total count, which stays 0
 * when missing.
 */
package com.jalleto.mdrtmember.ui.search.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.jalleto.mdrtmember.model.User
import java.io.Serializable

class SearchMembers: Serializable {

    /**
     * Null until filled from the results key, and read-only outside the class.
     */
    @JsonProperty("results")
    var results: List<User>? = null
        private set

    @JsonProperty("total_count")
    var total_count: Int = 0
}
