/*
 * Describes one section of a guide as the server sends it, keyed by its JSON fields, and can be
 * stored with Java serialization.
 */
package com.jalleto.mdrtmember.ui.guides.model

import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

/**
 * Every property is a var, so a received item can be changed in place.
 */
data class GuideSectionItem(
        @JsonProperty("id") var id: Int,
        @JsonProperty("created_at") var createdAt: String?,
        @JsonProperty("updated_at") var updatedAt: String?,
        @JsonProperty("position") var position: Int,
        @JsonProperty("user_has_viewed") var userHasViewed: Boolean,
        @JsonProperty("title") var title: String?,
) : Serializable
