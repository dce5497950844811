/*
 * Reads the additional languages from the JSON key "data", alongside the BasicResponse fields.
 */
package com.jalleto.mdrtmember.ui.settings.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.jalleto.mdrtmember.model.response.BasicResponse

data class AdditionalLanguagesResponse(
        @JsonProperty("data") var languages: List<Language>?
) : BasicResponse()
