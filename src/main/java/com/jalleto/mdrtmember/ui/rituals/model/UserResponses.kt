/*
 * List form of the response envelope; unlike the single-item wrapper, it is not Serializable.
 */
package com.jalleto.mdrtmember.ui.rituals.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.jalleto.mdrtmember.model.PagingMetaData

data class UserResponses(@JsonProperty("success") val success: Boolean, @JsonProperty("data") val userResponses:  List<UserResponse>?, @JsonProperty("meta") val pagingMetaData: PagingMetaData?)
