/*
 * A request body that sends the selected codes as the JSON array "language_codes".
 */
package com.jalleto.mdrtmember.ui.settings.model

import com.fasterxml.jackson.annotation.JsonProperty

class UpdateAdditionalContentLanguagesRequest(
        @get:JsonProperty("language_codes") val languageCodes: List<String>
)
