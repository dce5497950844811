/*
 * Request body holding a username and an optional new password, written by Jackson from its
 * private annotated fields under the "user" root name.
 */
package com.jalleto.mdrtmember.ui.authentication.request

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonRootName

@JsonRootName("user")
class ForgotPasswordRequest private constructor(){

    @JsonProperty("username")
    private var username: String? = null

    constructor(username: String, new_password: String?) : this() {
        this.username = username
        this.new_password = new_password
    }

    /**
     * Leaves new_password null.
     */
    constructor(username: String): this(){
        this.username = username
    }

    @JsonProperty("new_password")
    private var new_password: String? = null
}
