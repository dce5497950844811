/*
 * JSON body that sends the user's time zone string under root name user.
 */
package com.jalleto.mdrtmember.model.request

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonRootName

@JsonRootName("user")
data class UserTimeZoneRequest(@JsonProperty("timezone") val timezone: String)
