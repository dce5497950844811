/*
 * Request body reporting that the user viewed one idea, sent by the idea's id.
 */
package com.jalleto.mdrtmember.ui.ideas.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonRootName

@JsonRootName("viewed_idea")
data class IdeaViewedRequest(
    @JsonProperty("idea_id")
    var idea_id: Int
)
