/*
 * Holds a member's membership level text and count of years as a Serializable value bound from
 * JSON.
 */
package com.jalleto.mdrtmember.ui.profile.model

import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

/**
 * The level is nullable, but the year count is a non-null Int.
 */
class MembershipInfo
    (
        @JsonProperty("membership_level")
        var membershipLevel: String?,

        @JsonProperty("years_of_membership")
        var yearsOfMembership: Int
): Serializable
