/*
 * One section of a guide detail, linked back to its guide by guideId, with a nullable list of
 * items.
 */
package com.jalleto.mdrtmember.ui.guides.model

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Position is read straight from JSON, and nothing here sorts sections by it.
 */
data class GuideSection(
        @JsonProperty("id")
        var id: Int,
        @JsonProperty("created_at")
        var createdAt: String?,
        @JsonProperty("updated_at")
        var updatedAt: String?,
        @JsonProperty("guide_id")
        var guideId: Int,
        @JsonProperty("position")
        var position: Int,
        @JsonProperty("title")
        var title: String?,
        @JsonProperty("items")
        var items: List<GuideSectionItem>?
) : Serializable
