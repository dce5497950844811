/*
 * Pairs a completed count with the names of the remaining steps; that list has no default.
 */
package com.jalleto.mdrtmember.model

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

data class ProfileCompleteness(
    @JsonProperty("completed") var completed: Int = 0,
    @JsonProperty("to_complete") var toComplete: List<String>
) : Serializable
