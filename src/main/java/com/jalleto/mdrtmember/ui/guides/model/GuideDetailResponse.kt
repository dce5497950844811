/*
 * Envelope for a guide-detail reply: a success flag, the guide under data, and error lists keyed
 * by field.
 */
package com.jalleto.mdrtmember.ui.guides.model

import com.fasterxml.jackson.annotation.JsonProperty

public class GuideDetailResponse (
        @JsonProperty("success")
        val success: Boolean,
        @JsonProperty("data")
        val guide: GuideDetail?,
        @JsonProperty("errors")
        var errors: Map<String, List<String>>?
)
