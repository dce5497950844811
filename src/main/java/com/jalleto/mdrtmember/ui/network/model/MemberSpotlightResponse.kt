/*
 * Holds one API reply: a success flag, an optional member spotlight under "data", and error
 * messages grouped by key.
 */
package com.jalleto.mdrtmember.ui.network.model

import com.fasterxml.jackson.annotation.JsonProperty

data class MemberSpotlightResponse(@JsonProperty("success") val success: Boolean,
                                   @JsonProperty("data") val memberSpotlight: MemberSpotlight?,
                                   @JsonProperty("errors") var errors: Map<String, List<String>>?)
