/*
 * Wraps a single user response under "data", with a success flag and paging info under "meta".
 */
package com.jalleto.mdrtmember.ui.rituals.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.jalleto.mdrtmember.model.PagingMetaData
import java.io.Serializable

data class UserResponseAPI(@JsonProperty("success") val success: Boolean, @JsonProperty("data") var userResponse: UserResponse?, @JsonProperty("meta") val pagingMetaData: PagingMetaData?): Serializable
