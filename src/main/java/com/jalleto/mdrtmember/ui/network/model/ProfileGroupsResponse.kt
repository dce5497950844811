/*
 * Lists profile groups under "data"; as a plain class it lacks data-class equals and toString.
 */
package com.jalleto.mdrtmember.ui.network.model

import com.fasterxml.jackson.annotation.JsonProperty

class ProfileGroupsResponse(@JsonProperty("success") val isSuccess: Boolean,
                            @JsonProperty("data") var profileGroups: List<ProfileGroup>)
