/*
 * Wraps a single profile group under "data" with the reply's success flag.
 */
package com.jalleto.mdrtmember.ui.network.model

import com.fasterxml.jackson.annotation.JsonProperty

data class ProfileGroupResponse(@JsonProperty("success") var success: Boolean,
                                @JsonProperty("data") var profileGroup: ProfileGroup)
