/*
 * Carries a progress percentage read from the JSON key "percentage"; it stays null until set.
 */
package com.jalleto.mdrtmember.model

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

class ContentProgress : Serializable {

    @JsonProperty("percentage")
    var percentage: Float? = null
        private set
}
