/*
 * Wraps a ShowNotificationBadge payload, read from the JSON "data" field, in the BasicResponse
 * envelope.
 */
package com.jalleto.mdrtmember.ui.home

import com.fasterxml.jackson.annotation.JsonProperty
import com.jalleto.mdrtmember.model.response.BasicResponse

data class ShowNotificationBadgeResponse(
    @JsonProperty("data")
    var `data`: ShowNotificationBadge
): BasicResponse()
