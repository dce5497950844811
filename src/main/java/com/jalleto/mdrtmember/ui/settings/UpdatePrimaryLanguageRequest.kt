/*
 * A request body that serializes the code as "language_code" through the getter annotation.
 */
package com.jalleto.mdrtmember.ui.settings

import com.fasterxml.jackson.annotation.JsonProperty

class UpdatePrimaryLanguageRequest(
        @get:JsonProperty("language_code") val languageCode: String
)
