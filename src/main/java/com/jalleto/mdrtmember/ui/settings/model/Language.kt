/*
 * A language as the server sends it, with a name and an abbreviation.
 */
package com.jalleto.mdrtmember.ui.settings.model

import com.fasterxml.jackson.annotation.JsonProperty

data class Language(
        @JsonProperty("name") var name: String,
        @JsonProperty("abbreviation") var abbreviation: String
)
