/*
 * Wraps a single idea set reply with a success flag and error messages grouped by key.
 */
package com.jalleto.mdrtmember.ui.ideas.model

import com.fasterxml.jackson.annotation.JsonProperty

class IdeaSetResponse(
    @JsonProperty("success")
    val success: Boolean,

    @JsonProperty("data")
    val ideaSet: IdeaSet,

    @JsonProperty("errors")
    var errors: Map<String, List<String>>
)
