/*
 * Request body naming the user to hide, keyed as hidden_user_id under the root name below.
 */
package com.jalleto.mdrtmember.ui.follow

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonRootName

@JsonRootName("hidden_user_record")
class HideUserRequest (@param:JsonProperty("hidden_user_id") var hidden_user_id: Int)
