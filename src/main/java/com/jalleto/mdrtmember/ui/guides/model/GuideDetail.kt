/*
 * Full guide record with description, bookmark and like counts, and its sections, bound by Jackson
 * alone. As a data class it compares by value and offers copy().
 */
package com.jalleto.mdrtmember.ui.guides.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.jalleto.mdrtmember.model.ImageInfo
import java.io.Serializable

/**
 * Java serialization walks the whole tree, so ImageInfo, GuideSection and every section item must
 * also be Serializable. The sections list may be null.
 */
data class GuideDetail(
        @JsonProperty("id")
        val id: Int,
        @JsonProperty("created_at")
        val createdAt: String?,
        @JsonProperty("updated_at")
        val updatedAt: String?,
        @JsonProperty("title")
        val title: String?,
        @JsonProperty("image_info")
        val imageInfo: ImageInfo?,
        @JsonProperty("user_has_viewed")
        var userHasViewed: Boolean,
        @JsonProperty("user_has_bookmarked")
        var userHasBookmarked: Boolean,
        @JsonProperty("description")
        var description: String,
        @JsonProperty("total_bookmarks")
        var totalBookmarks: Int,
        @JsonProperty("total_content_likes")
        var totalContentLikes: Int,
        @JsonProperty("sections")
        val sections: List<GuideSection>?
) : Serializable
