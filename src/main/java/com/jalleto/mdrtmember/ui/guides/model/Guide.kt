/*
 * Holds one guide summary read from JSON, with keys mapped for both Jackson and Gson so either
 * library can bind it. Implementing Serializable lets an instance be written whole through Java
 * serialization, which requires ImageInfo to be Serializable too.
 */
package com.jalleto.mdrtmember.ui.guides.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName
import com.jalleto.mdrtmember.model.ImageInfo
import java.io.Serializable

/**
 * Title has no SerializedName, but Gson still binds it because the field name equals the key. As a
 * plain class, not a data class, two Guides are equal only by reference.
 */
class Guide(@JsonProperty("id")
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
            @JsonProperty("image_info")
            @SerializedName("image_info")
            val imageInfo: ImageInfo? = null,
            @SerializedName("user_has_viewed")
            @JsonProperty("user_has_viewed")
            var userHasViewed: Boolean = false,
            @SerializedName("user_has_bookmarked")
            @JsonProperty("user_has_bookmarked")
            var userHasBookmarked: Boolean = false,
            @SerializedName("resources_count")
            @JsonProperty("resources_count")
            var resourceCount: Int = 0
) : Serializable {
}
