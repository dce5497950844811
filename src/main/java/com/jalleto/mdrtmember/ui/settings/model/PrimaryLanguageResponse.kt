/*
 * Holds the primary language read from the JSON key "data"; the value is nullable.
 */
package com.jalleto.mdrtmember.ui.settings.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.jalleto.mdrtmember.model.response.BasicResponse

data class PrimaryLanguageResponse(
        @JsonProperty("data") var language: Language?
) : BasicResponse()
