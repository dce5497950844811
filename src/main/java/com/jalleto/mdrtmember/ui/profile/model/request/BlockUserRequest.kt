/*
 * Carries the blocked user's id, nested under block_user when Jackson wraps root values.
 */
package com.jalleto.mdrtmember.ui.profile.model.request

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonRootName

@JsonRootName("block_user")
class BlockUserRequest(@JsonProperty("blocked_id") var blockedId: Int)
