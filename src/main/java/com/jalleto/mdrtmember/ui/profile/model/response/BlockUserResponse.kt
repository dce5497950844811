/*
 * Reads the server's success flag after a block request as isSuccessful.
 */
package com.jalleto.mdrtmember.ui.profile.model.response

import com.fasterxml.jackson.annotation.JsonProperty

class BlockUserResponse(@JsonProperty("success") val isSuccessful: Boolean)
