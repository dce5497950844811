/*
 * Holds only the four answers, without ids; defaults make a no-argument instance carry empty
 * strings rather than nulls.
 */
package com.jalleto.mdrtmember.ui.rituals.model

import com.fasterxml.jackson.annotation.JsonProperty

data class UserResponseUpdatedAnswers (
        @JsonProperty("answer1") var answer1: String? = "",
        @JsonProperty("answer2") var answer2: String? = "",
        @JsonProperty("answer3") var answer3: String? = "",
        @JsonProperty("answer4") var answer4: String? = "")
