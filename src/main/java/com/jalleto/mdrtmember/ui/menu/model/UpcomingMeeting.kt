/*
 * Upcoming meeting read from JSON: a required integer id plus nullable string fields for
 * timestamps, title, image, start and end dates and info URL, all kept as unparsed text.
 */
package com.jalleto.mdrtmember.ui.menu.model

import com.fasterxml.jackson.annotation.JsonProperty

data class UpcomingMeeting(

    @JsonProperty("id")
    val id: Int,

    @JsonProperty("created_at")
    val createdAt: String?,

    @JsonProperty("updated_at")
    val updatedAt: String?,

    @JsonProperty("title")
    val title: String?,

    @JsonProperty("image")
    val image: String?,

    @JsonProperty("start_date")
    val startDate: String?,

    @JsonProperty("end_date")
    val endDate: String?,

    @JsonProperty("info_url")
    val infoUrl: String?
)
