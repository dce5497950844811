package com.jalleto.mdrtmember.ui.profile.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Names the profile setup option the member chose to skip on the dashboard.
 */
class SkipProfileSetupRequest(
        @get:JsonProperty("option") val option: String
)
