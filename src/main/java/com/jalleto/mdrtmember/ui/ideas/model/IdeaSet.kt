/*
 * Maps one idea set from JSON for both Jackson and Gson, keeping dates as raw strings, the current
 * user's viewed and bookmarked flags, like and bookmark counts, and an optional list of ideas.
 */
package com.jalleto.mdrtmember.ui.ideas.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName
import com.jalleto.mdrtmember.model.ImageInfo
import java.io.Serializable

/**
 * Only id lacks a default; other fields fall back to null, false or 0 for missing keys when the
 * parser honours Kotlin defaults. Java serialization also writes imageInfo and every Idea, which
 * must be serializable too.
 */
data class IdeaSet(
    @JsonProperty("id")
    @SerializedName("id")
    var id: Int,

    @JsonProperty("created_at")
    @SerializedName("created_at")
    var createdAt: String? = null,

    @JsonProperty("updated_at")
    @SerializedName("updated_at")
    var updatedAt: String? = null,

    @JsonProperty("title")
    var title: String? = null,

    @JsonProperty("description")
    var description: String? = null,

    @JsonProperty("user_has_viewed")
    @SerializedName("user_has_viewed")
    var userHasViewed: Boolean = false,

    @JsonProperty("user_has_bookmarked")
    @SerializedName("user_has_bookmarked")
    var userHasBookmarked: Boolean = false,

    @JsonProperty("banner_color")
    var bannerColor: String? = null,

    @JsonProperty("cover_image_info")
    @SerializedName("cover_image_info")
    var imageInfo: ImageInfo? = null,

    @JsonProperty("number_of_likes")
    @SerializedName("number_of_likes")
    var likesCount: Int = 0,

    @JsonProperty("number_of_bookmarks")
    @SerializedName("number_of_bookmarks")
    var bookmarksCount: Int = 0,

    @JsonProperty("ideas")
    var ideas: MutableList<Idea>? = null

) : Serializable
