/*
 * Jackson-read reply carrying a success flag, an optional error object and the user under "data";
 * the setters are private, so other code can only read these values.
 */
package com.jalleto.mdrtmember.ui.authentication.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.jalleto.mdrtmember.model.User
import java.io.Serializable

class UserInfoResponse : Serializable {
    @JsonProperty("errors")
    var errors: Errors? = null
        private set

    @JsonProperty("success")
    var isSuccess: Boolean = false
        private set

    @JsonProperty("data")
    var user: User? = null
        private set

    inner class Errors : Serializable {

        var errors: List<String>? = null

        constructor(errors: List<String>?) {
            this.errors = errors
        }

        constructor()
    }
}
