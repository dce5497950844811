package com.jalleto.mdrtmember.ui.profile.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Envelope for the annual production call; success defaults to false when the field is absent.
 */
data class UserAnnualProductionResponse(@JsonProperty("success") val success: Boolean = false,
                                        @JsonProperty("data") val userAnnualProduction: UserAnnualProduction?)
