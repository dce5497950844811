/*
 * Holds one recent-activity entry read from JSON. Jackson annotations bind each property to a
 * snake_case key, and the owner key fills user.
 */
package com.jalleto.mdrtmember.ui.network.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName
import com.jalleto.mdrtmember.model.MessageContent
import com.jalleto.mdrtmember.model.User

data class RecentActivity(
    @JsonProperty("id")
    val id: Int,
    @SerializedName("created_at")
    @JsonProperty("created_at")
    val createdAt: String? = null,
    @JsonProperty("trackable_id")
    val trackableId: Int,
    @JsonProperty("trackable_type")
    val trackableType: String?,
    @JsonProperty("key")
    val key: String?,
    @JsonProperty("owner_type")
    val ownerType: String?,
    @JsonProperty("owner")
    val user: User?,
    @JsonProperty("recipient_id")
    val recipientId: Int,
    @JsonProperty("recipient_type")
    val recipient_type: String?,
    @JsonProperty("message_content")
    val messageContent: MessageContent?
)
