/*
 * Jackson maps the profile response envelope; unlike the tracker envelope, success has no default
 * and errors is declared non-null.
 */
package com.jalleto.mdrtmember.ui.profile.model.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.jalleto.mdrtmember.ui.profile.model.UserProfile

class UserProfileResponse(
    @JsonProperty(value = "success") var isSuccess: Boolean,
    @JsonProperty(value = "data") var userProfile: UserProfile,
    @JsonProperty(value = "errors") var errors: Map<String, List<String>>

)
