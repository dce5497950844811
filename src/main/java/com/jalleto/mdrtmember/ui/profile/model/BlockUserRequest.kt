/*
 * Request body naming the user to block, written out as JSON.
 */
package com.jalleto.mdrtmember.ui.profile.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The annotation targets the getter, so Jackson writes the key as "blocked_id".
 */
data class BlockUserRequest(
    @get:JsonProperty("blocked_id")
    var blockedId: Int
)
