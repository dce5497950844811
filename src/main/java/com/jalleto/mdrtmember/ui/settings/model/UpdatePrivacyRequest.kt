/*
 * A privacy request body with four flags, written from private fields through their field
 * annotations. Jackson applies @JsonRootName("user_setting") as a wrapper only when root wrapping
 * is enabled on the mapper. Note that hideMembership maps to the key "hide_years_of_membership".
 */
package com.jalleto.mdrtmember.ui.settings.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonRootName

@JsonRootName("user_setting")
class UpdatePrivacyRequest(
        @field:JsonProperty("hide_location") private val hideLocation: Boolean,
        @field:JsonProperty("hide_company_name") private val hideCompanyName: Boolean,
        @field:JsonProperty("hide_years_of_membership") private val hideMembership: Boolean,
        @field:JsonProperty("hide_status") private val hideStatus: Boolean
)
