/*
 * Wraps the interest topics under data with a success flag, which stays false unless the JSON sets
 * it.
 */
package com.jalleto.mdrtmember.ui.dashboard.model

import com.fasterxml.jackson.annotation.JsonProperty

class InterestTopicsResponse {
    @JsonProperty("success")
    var isSuccess = false
        private set

    @JsonProperty("data")
    var interestTopics: InterestTopics? = null
        private set
}
