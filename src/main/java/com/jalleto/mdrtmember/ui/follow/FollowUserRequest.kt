package com.jalleto.mdrtmember.ui.follow

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonRootName

/**
 * The root name wraps the body as {"following": {...}} when root wrapping is enabled.
 */
@JsonRootName("following")
class FollowUserRequest
/**
 * Request to follow another user
 * @param followed_user_id id of the user to follow
 */
(@param:JsonProperty("followed_user_id") var followed_user_id: Int)
