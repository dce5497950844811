/*
 * Request body that names one idea by its id for a bookmark.
 */
package com.jalleto.mdrtmember.ui.ideas.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonRootName

/**
 * Jackson applies this idea_bookmark wrapper only when its mapper has root wrapping enabled.
 */
@JsonRootName("idea_bookmark")
data class IdeaBookmarkRequest(
    @JsonProperty("idea_id")
    var idea_id: Int
)
