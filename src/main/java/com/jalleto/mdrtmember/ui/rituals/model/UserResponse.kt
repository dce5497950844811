/*
 * Holds one user's answers to a prompt, as read from JSON with snake_case keys. Identity fields
 * are read-only while prompt, answers, timestamps and user can be reassigned after parsing.
 * Equality compares every constructor property, nested prompt and user by their own equals.
 */
package com.jalleto.mdrtmember.ui.rituals.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.jalleto.mdrtmember.model.User
import java.io.Serializable

/**
 * The data class still generates hashCode from these same ten properties, so equal instances hash
 * alike. Java serialization of a non-null userPrompt or user needs those types to be Serializable
 * too.
 */
data class UserResponse ( @JsonProperty("id") val id: Int,
                          @JsonProperty("user_id") val userId: Int,
                          @JsonProperty("user_prompt") var userPrompt: UserPrompt?,
                          @JsonProperty("answer1") var answer1: String?,
                          @JsonProperty("answer2") var answer2: String?,
                          @JsonProperty("answer3") var answer3: String?,
                          @JsonProperty("answer4") var answer4: String?,
                          @JsonProperty("created_at") var createdAt: String?,
                          @JsonProperty("updated_at") var updatedAt: String?,
                          @JsonProperty("user") var user: User?) :Serializable {

    // Equal only to instances of exactly the same class, not subclasses
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other yields a null class here, so the comparison fails and null is never equal.
        if (javaClass != other?.javaClass) return false

        // The class check above makes this cast always succeed; it just smart-casts other for the
        // field reads below.
        other as UserResponse

        if (id != other.id) return false
        if (userId != other.userId) return false
        // Delegates to UserPrompt's equals, so prompt equality is only as deep as that type
        // defines.
        if (userPrompt != other.userPrompt) return false
        if (answer1 != other.answer1) return false
        if (answer2 != other.answer2) return false
        if (answer3 != other.answer3) return false
        if (answer4 != other.answer4) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        if (user != other.user) return false

        return true
    }
}
