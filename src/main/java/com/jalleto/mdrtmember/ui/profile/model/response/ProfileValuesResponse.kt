/*
 * Parses a reply holding a success flag and a data list of ProfileValue items.
 */
package com.jalleto.mdrtmember.ui.profile.model.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.jalleto.mdrtmember.ui.profile.model.ProfileValue

data class ProfileValuesResponse(
        @JsonProperty("success") val isSuccess : Boolean,
        @JsonProperty("data") var profileValues: List<ProfileValue>
)
