/*
 * Holds a theme's display data and its clap and comment totals, read from snake_case JSON keys.
 * Totals start at zero and text fields start null.
 */
package com.jalleto.mdrtmember.model

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

class Theme : Serializable {

    @JsonProperty("id")
    var id: Int = 0

    @JsonProperty("name")
    var name: String? = null

    @JsonProperty("color_code")
    var colorCode: String? = null

    /**
     * The property name differs from its JSON key, display_image.
     */
    @JsonProperty("display_image")
    var imageInfo: ImageInfo? = null

    /**
     * Dates stay raw strings, exactly as they came in the JSON; nothing here parses them.
     */
    @JsonProperty("start_date")
    var startDate: String? = null

    @JsonProperty("date_display")
    var dateDisplay: String? = null

    @JsonProperty("global_claps_total")
    var globalClapsTotal: Int = 0

    @JsonProperty("personal_claps_total")
    var personalClapsTotal: Int = 0

    @JsonProperty("comments_total")
    var commentsTotal: Int = 0

    @JsonProperty("created_at")
    var createdAt: String? = null

    @JsonProperty("updated_at")
    var updatedAt: String? = null

    @JsonProperty("content_viewed")
    var contentViewed: String? = null
}
