/*
 * Describes one dashboard row as Jackson reads it, mapping each snake_case JSON key to a Kotlin
 * property.
 */
package com.jalleto.mdrtmember.ui.dashboard.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only position is a var, so a row's place in a list can be changed without copying the row; every
 * other field keeps its parsed value.
 */
data class DashboardRow(
    @JsonProperty("id")
    val id: Int,

    @JsonProperty("created_at")
    val createdAt: String?,

    @JsonProperty("updated_at")
    val updatedAt: String?,

    @JsonProperty("name")
    val name: String?,

    @JsonProperty("display_name")
    val displayName: String?,

    @JsonProperty("fixed")
    val fixed: Boolean,

    @JsonProperty("position")
    var position: Int,

    @JsonProperty("expiration_date")
    val expirationDate: String?,

    @JsonProperty("theme_content_id")
    val themeContentId: Int,

    @JsonProperty("display")
    val display: Boolean,

    @JsonProperty("spotlighted_meeting")
    val spotlightMeeting: SpotlightedMeeting?
)
