/*
 * Holds a member's activity counts and block flags as read from JSON, with each snake_case key
 * bound to its property by Jackson.
 */
package com.jalleto.mdrtmember.ui.profile.model

import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

/**
 * The four counts are non-nullable Ints and the two flags are non-nullable Booleans.
 */
class ActivityInfo(
    @JsonProperty("following_count")
    var followingCount: Int,


    @JsonProperty("follower_count")
    var followerCount: Int,

    @JsonProperty("clap_count")
    var clapCount: Int,

    @JsonProperty("comment_count")
    var commentCount: Int,

    @JsonProperty("blocked_user")
    var blockedUser: Boolean,

    @JsonProperty("directory_block")
    var directoryBlock: Boolean

) : Serializable
