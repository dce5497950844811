package com.jalleto.mdrtmember.ui.profile.model

import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

/**
 * Business continuity interests: growth by acquisition, and transition to interested parties.
 */
class SuccessionPlanning(
    @JsonProperty("acquisition")
    var acquisition: Boolean = false,

    @JsonProperty("interested_parties")
    var interested_parties: Boolean = false
) : Serializable
