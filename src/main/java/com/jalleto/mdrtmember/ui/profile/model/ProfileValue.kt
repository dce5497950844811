/*
 * Pairs a numeric id with a display string for a profile option.
 */
package com.jalleto.mdrtmember.ui.profile.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON key "name" maps to the property called value.
 */
data class ProfileValue(
    @JsonProperty("id")
    var id: Int,

    @JsonProperty("name")
    var value: String
)
