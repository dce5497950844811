package com.jalleto.mdrtmember.ui.location.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Serialized as {"latitude": ..., "longitude": ...} with the device's last known position.
 */
class UpdateUserLocationRequest(
        @get:JsonProperty("latitude") val latitude: Double,
        @get:JsonProperty("longitude") val longitude: Double
)
