/*
 * Holds a member's profile as six sections, each bound by Jackson to the JSON key in its
 * annotation.
 */
package com.jalleto.mdrtmember.ui.profile.model

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Implements Serializable, and every section is a non-null var that can be replaced after parsing.
 */
class UserProfile(
    @JsonProperty("contact_info")
    var contactInfo: ContactInfo,
    @JsonProperty("interests_info")
    var interestsInfo: InterestsInfo,
    @JsonProperty("personal_info")
    var personalInfo: PersonalInfo,
    @JsonProperty("membership_info")
    var membershipInfo: MembershipInfo,
    @JsonProperty("activity_info")
    var activityInfo: ActivityInfo,
    @JsonProperty("professional_background_info")
    var professionalBackgroundInfo: ProfessionalBackgroundInfo
) : Serializable
