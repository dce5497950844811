/*
 * Request body that bookmarks one idea set by its id, nested under the root key when Jackson root
 * wrapping is on.
 */
package com.jalleto.mdrtmember.ui.ideas.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonRootName

@JsonRootName("ideas_set_bookmark")
data class IdeaSetBookmarkRequest(
    @JsonProperty("ideas_set_id")
    var ideas_set_id: Int
)
