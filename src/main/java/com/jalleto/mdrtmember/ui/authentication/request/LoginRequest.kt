package com.jalleto.mdrtmember.ui.authentication.request

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Body of the sign-in call: the member's username (email) and password.
 */
class LoginRequest(
        @get:JsonProperty("username") val username: String,
        @get:JsonProperty("password") val password: String
)
