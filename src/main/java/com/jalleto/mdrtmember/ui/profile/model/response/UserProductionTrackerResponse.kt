/*
 * Jackson maps this response envelope: success defaults to false when absent, data holds the
 * tracker payload, and errors may be null.
 */
package com.jalleto.mdrtmember.ui.profile.model.response

import com.fasterxml.jackson.annotation.JsonProperty

data class UserProductionTrackerResponse(@JsonProperty("success") val success: Boolean = false,
                                         @JsonProperty("data") val userProductionTrackerInfo: UserProductionTrackerInfo,
                                         @JsonProperty("errors") var errors: Map<String, List<String>>?)
