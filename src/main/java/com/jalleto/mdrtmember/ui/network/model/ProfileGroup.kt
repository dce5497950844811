/*
 * Jackson maps one profile group record from snake_case JSON keys onto these properties, and
 * Serializable lets the whole object go through Java serialization.
 */
package com.jalleto.mdrtmember.ui.network.model

import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

/**
 * The start, end, created and updated dates stay as the raw JSON strings, since nothing here
 * parses them. The three count fields are non-null Int while every text field is a nullable
 * String.
 */
data class ProfileGroup(@JsonProperty("id") var id: Int,
                        @JsonProperty("created_at") val createdAt: String?,
                        @JsonProperty("updated_at") val updatedAt: String?,
                        @JsonProperty("start_date") val startDate: String?,
                        @JsonProperty("end_date") val endDate: String?,
                        @JsonProperty("group_type") var groupType: String?,
                        @JsonProperty("link_label") var linkLabel: String?,
                        @JsonProperty("group_1_header") var groupHeader1: String?,
                        @JsonProperty("group_2_header") var groupHeader2: String?,
                        @JsonProperty("group_3_header") var groupHeader3: String?,
                        @JsonProperty("headline") var headline: String?,
                        @JsonProperty("description") var description: String?,
                        @JsonProperty("label") var label: String?,
                        @JsonProperty("group_1_count") var groupCount1: Int,
                        @JsonProperty("group_2_count") var groupCount2: Int,
                        @JsonProperty("group_3_count") var groupCount3: Int): Serializable
