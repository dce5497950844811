/*
 * JSON body that registers a push device token, giving the token, its platform and a device
 * description under the root name device_token.
 */
package com.jalleto.mdrtmember.model.request

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonRootName

@JsonRootName("device_token")
class DeviceTokenRequest(@field:JsonProperty("token") private val deviceToken: String,
                         @field:JsonProperty("platform") private val platform: String,
                         @field:JsonProperty("device_string") private val deviceString: String)
