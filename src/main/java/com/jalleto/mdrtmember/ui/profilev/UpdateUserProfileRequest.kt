/*
 * Holds a set of member profile fields, each optional, that Jackson writes out as one JSON object
 * with snake_case keys. Each field defaults to null, and null fields are left out of the output,
 * so a caller sets only the fields it means to send. The fields cover basic details, address,
 * languages, three phone numbers, contact details, mentoring and study-group flags, and business
 * details. Because the Boolean and Int fields are nullable, false and 0 are still written, and
 * only null means "not sent." The class has no logic, so how the fields are filled and when the
 * object is sent are decided elsewhere.
 */
package com.jalleto.mdrtmember.ui.profilev

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.ArrayList

@JsonInclude(JsonInclude.Include.NON_NULL)
data class UpdateUserProfileRequest(
        // Basic Information
        @get:JsonProperty("nickname") var nickname: String? = null,
        @get:JsonProperty("local_language_preferred_name") var localPreferredName: String? = null,
        @get:JsonProperty("bio") var bio: String? = null,

        // Address
        @get:JsonProperty("city") var city: String? = null,
        @get:JsonProperty("state") var state: String? = null,
        @get:JsonProperty("zip_code") var zipCode: String? = null,
        @get:JsonProperty("country") var country: String? = null,

        // Language Preferences
        @get:JsonProperty("preferred_language") var preferredLanguage: String? = null,
        @get:JsonProperty("additional_languages") var additionalLanguages: ArrayList<String>? = null,

        // Office Phone
        @get:JsonProperty("office_phone_country_code") var officeCountryCode: String? = null,
        @get:JsonProperty("office_phone_area_code") var officePhoneAreaCode: String? = null,
        @get:JsonProperty("office_phone_number") var officePhoneNumber: String? = null,
        @get:JsonProperty("office_phone_extension") var officePhoneExtension: String? = null,

        // Home Phone
        @get:JsonProperty("home_phone_country_code") var homePhoneCountryCode: String? = null,
        @get:JsonProperty("home_phone_area_code") var homePhoneAreaCode: String? = null,
        @get:JsonProperty("home_phone_number") var homePhoneNumber: String? = null,
        @get:JsonProperty("home_phone_extension") var homePhoneExtension: String? = null,

        // Mobile Phone
        @get:JsonProperty("mobile_phone_country_code") var mobilePhoneCountryCode: String? = null,
        @get:JsonProperty("mobile_phone_area_code") var mobilePhoneAreaCode: String? = null,
        @get:JsonProperty("mobile_phone_number") var mobilePhoneNumber: String? = null,

        // Contact Information
        @get:JsonProperty("email") var email: String? = null,
        @get:JsonProperty("website") var website: String? = null,

        @get:JsonProperty("acquisition") var acquisition: Boolean? = null,
        @get:JsonProperty("interested_parties") var interestedParties: Boolean? = null,

        @get:JsonProperty("years_of_mentorship") var yearsOfMentorship: Int? = null,
        @get:JsonProperty("in_study_group") var inStudyGroup: Boolean? = null,
        @get:JsonProperty("join_study_group") var joinStudyGroup: Boolean? = null,

        // Mentor Program - Participation
        @get:JsonProperty("mentor") var mentor: Boolean? = null,
        @get:JsonProperty("mentee") var mentee: Boolean? = null,
        @get:JsonProperty("wants_to_mentor") var wantsToMentor: Boolean? = null,
        @get:JsonProperty("wants_to_be_mentee") var wantsToBeMentee: Boolean? = null,

        // Business Information
        @get:JsonProperty("years_in_the_business") var yearsInTheBusiness: Int? = null,
        @get:JsonProperty("designations") var designations: List<String>? = null,
        @get:JsonProperty("primary_company") var primaryCompany: String? = null,
        @get:JsonProperty("broker_dealer") var brokerDealer: String? = null,
        @get:JsonProperty("personal_company") var personalCompany: String? = null,

        @get:JsonProperty("revenue_sources") var revenueSources: List<String>? = null,
        @get:JsonProperty("target_markets") var targetMarkets: List<String>? = null,
        @get:JsonProperty("knowledge_areas") var knowledgeAreas: List<String>? = null
)
