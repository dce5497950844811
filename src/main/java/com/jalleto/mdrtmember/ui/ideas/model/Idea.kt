/*
 * Holds one idea as Jackson maps it from snake_case JSON keys, including the current user's
 * viewed, bookmarked and liked flags. Serializable lets a whole instance be written with Java
 * serialization.
 */
package com.jalleto.mdrtmember.ui.ideas.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.jalleto.mdrtmember.model.ImageInfo
import java.io.Serializable

/**
 * Only id has no default; the other properties default to null, 0 or false. Every property is a
 * var, so a flag such as userHasLiked can be changed on the existing instance.
 */
data class Idea(
    @JsonProperty("id")
    var id: Int,
    @JsonProperty("created_at")
    var createdAt: String? = null,
    @JsonProperty("updated_at")
    var updatedAt: String? = null,
    @JsonProperty("title")
    var title: String? = null,
    @JsonProperty("body")
    var body: String? = null,
    @JsonProperty("image_info")
    var imageInfo: ImageInfo? = null,
    @JsonProperty("author_byline")
    var authorByline: String? = null,
    @JsonProperty("position")
    var position: Int = 0,
    @JsonProperty("user_has_viewed")
    var userHasViewed: Boolean = false,
    @JsonProperty("user_has_bookmarked")
    var userHasBookmarked: Boolean = false,
    @JsonProperty("user_has_liked")
    var userHasLiked: Boolean = false
) : Serializable
