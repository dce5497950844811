/*
 * Holds one content entry decoded by Jackson, with each property bound to a snake_case JSON key
 * through @JsonProperty. Several keys get other Kotlin names: viewed becomes userHasViewed,
 * bookmarked becomes userHasBookmarked, and completion_time becomes duration, which stays a
 * String.
 */
package com.jalleto.mdrtmember.ui.dashboard.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.jalleto.mdrtmember.model.ContentProgress
import com.jalleto.mdrtmember.model.ImageInfo
import java.io.Serializable

/**
 * As a data class, equals and hashCode cover all nineteen constructor properties, and all but
 * imageInfo are var, so changing an item changes its hash. Java serialization of an item fails
 * unless ImageInfo and ContentProgress are serializable too.
 */
data class HomeContentItem(
    @JsonProperty("object_type") var objectType: String,
    @JsonProperty("object_id") var objectId: Int,
    @JsonProperty("object_parent_id") var objectParentId: Int,
    @JsonProperty("created_at") var createdAt: String?,
    @JsonProperty("updated_at") var updatedAt: String?,
    @JsonProperty("title") var title: String?,
    @JsonProperty("subtitle") var subtitle: String?,
    @JsonProperty("image_info") val imageInfo: ImageInfo?,
    @JsonProperty("viewed") var userHasViewed: Boolean,
    @JsonProperty("bookmarked") var userHasBookmarked: Boolean,
    @JsonProperty("completion_time") var duration: String?,
    @JsonProperty("content_type") var contentType: String?,
    @JsonProperty("content_progress") var contentProgress: ContentProgress?,
    @JsonProperty("color_code") var colorCode: String?,
    @JsonProperty("media_url") var mediaUrl: String?,
    @JsonProperty("soundtrack_url") var soundtrackUrl: String?,
    @JsonProperty("language") var language: String? = "",
    @JsonProperty("liked") var liked:Boolean,
    @JsonProperty("meeting_pill_text") var meetingPillText: String?
) : Serializable
