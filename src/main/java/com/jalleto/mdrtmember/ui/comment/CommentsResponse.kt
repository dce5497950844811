/*
 * Holds a response that Jackson maps from its success and data fields. Other code can only read
 * these fields.
 */
package com.jalleto.mdrtmember.ui.comment

import com.fasterxml.jackson.annotation.JsonProperty
import com.jalleto.mdrtmember.ui.profile.tabs.commented.UserComment

class CommentsResponse {
    @JsonProperty("success")
    var isSuccess: Boolean = false
        private set

    @JsonProperty("data")
    var comments: List<UserComment>? = null
        private set

}
