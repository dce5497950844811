/*
 * Describes a member's professional background, read from JSON, including topics, companies,
 * designations, revenue sources, target markets and knowledge areas.
 */
package com.jalleto.mdrtmember.ui.profile.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.jalleto.mdrtmember.model.Topic

import java.io.Serializable

/**
 * The JSON key "tags" fills the property named topics, which is an ArrayList of Topic. Kotlin
 * callers that omit yearsInTheBusiness get 0. Every list and text field is nullable.
 */
class ProfessionalBackgroundInfo(
    @JsonProperty("tags")
    var topics: ArrayList<Topic>?,

    @JsonProperty("years_in_the_business")
    var yearsInTheBusiness: Int = 0,

    @JsonProperty("designations")
    var designations: List<String>?,

    @JsonProperty("primary_company")
    var primaryCompany: String?,

    @JsonProperty("broker_dealer")
    var brokerDealer: String?,

    @JsonProperty("personal_company")
    var personalCompany: String?,

    @JsonProperty("revenue_sources")
    var revenueSources: List<String>?,

    @JsonProperty("target_markets")
    var targetMarkets: List<String>?,

    @JsonProperty("business_type")
    var businessType: String?,

    @JsonProperty("knowledge_areas")
    var knowledgeAreas: List<String>?
): Serializable
