/*
 * Holds a decoded settings reply: the "success" flag, and the UserSetting under "data", which stay
 * false and null when absent.
 */
package com.jalleto.mdrtmember.ui.settings.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.jalleto.mdrtmember.model.UserSetting
import java.io.Serializable

class UserSettingResponse : Serializable {
    @JsonProperty("success")
    val isSuccess = false

    @JsonProperty("data")
    val userSetting: UserSetting? = null
}
