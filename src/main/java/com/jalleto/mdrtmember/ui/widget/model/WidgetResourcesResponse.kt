package com.jalleto.mdrtmember.ui.widget.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The model of the API call response for widget resources.
 *
 * [success] is whether the api call was successful or not. Example: true
 *
 * [sections] is a [WidgetResourceSection] list which contains the Sections that resources were
 * successfully retrieved from.
 */
data class WidgetResourcesResponse(
    @JsonProperty("success") val success: Boolean,
    @JsonProperty("data") val sections: List<WidgetResourceSection>?
)
