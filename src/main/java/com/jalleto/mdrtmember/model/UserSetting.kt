/*
 * Holds a member's on/off preferences as a flat set of Boolean properties. Jackson reads and
 * writes them under the snake_case keys given in each @JsonProperty. Every flag starts false. One
 * computed property combines the four hide flags, so callers can check in one step whether any
 * profile detail is withheld. The class implements Serializable, so an instance can also go
 * through Java object serialization.
 */
package com.jalleto.mdrtmember.model

import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

class UserSetting : Serializable {

    @JsonProperty("phone")
    var isPhoneEnabled: Boolean = false

    @JsonProperty("photo")
    var isPhotoEnabled: Boolean = false

    @JsonProperty("mentorship")
    var isMentorshipEnabled: Boolean = false

    @JsonProperty("study_group")
    var isStudyGroupEnabled: Boolean = false

    @JsonProperty("member_directory")
    var isMemberDirectoryEnabled: Boolean = false

    @JsonProperty("content_enabled")
    var isContentEnabled: Boolean = false

    @JsonProperty("weekly_focus_enabled")
    var isWeeklyFocusEnabled: Boolean = false

    @JsonProperty("app_updates_enabled")
    var isAppUpdatesEnabled: Boolean = false

    @JsonProperty("push_enabled")
    var isPushEnabled: Boolean = false

    @JsonProperty("private_profile")
    var isPrivateProfile: Boolean = false

    /**
     * One of the four flags that isInfoHidden combines below.
     */
    @JsonProperty("hide_status")
    var isHideStatus: Boolean = false

    @JsonProperty("show_nearby")
    var isShowNearbyEnabled: Boolean = false

    @JsonProperty("accepted_terms")
    var isAcceptedTerms: Boolean = false

    @JsonProperty("additional_languages")
    var isAdditionalLanguagesEnabled: Boolean = false

    @JsonProperty("agency")
    var isAgencyEnabled: Boolean = false

    @JsonProperty("business_type")
    var isBusinessTypeEnabled: Boolean = false

    @JsonProperty("designations")
    var isDesignationsEnabled: Boolean = false

    @JsonProperty("email")
    var isEmailEnabled: Boolean = false

    @JsonProperty("home_phone")
    var isHomePhoneEnabled: Boolean = false

    @JsonProperty("inactivity_enabled")
    var isInactivityEnabled: Boolean = false

    @JsonProperty("knowledge_areas")
    var isKnowledgeAreasEnabled: Boolean = false

    @JsonProperty("location")
    var isLocationEnabled: Boolean = false

    @JsonProperty("meeting_attendance")
    var isMeetingAttendanceEnabled: Boolean = false

    @JsonProperty("mobile_phone")
    var isMobilePhoneEnabled: Boolean = false

    @JsonProperty("office_phone")
    var isOfficePhoneEnabled: Boolean = false

    @JsonProperty("preferred_language")
    var isPreferredLanguageEnabled: Boolean = false

    @JsonProperty("production_tracker_enabled")
    var isProductionTrackerEnabled: Boolean = false

    @JsonProperty("tags")
    var isTagsEnabled: Boolean = false

    @JsonProperty("website")
    var isWebsiteEnabled: Boolean = false

    @JsonProperty("years_in_the_business")
    var isYearsInTheBusinessEnabled: Boolean = false

    @JsonProperty("announcements_enabled")
    var isAnnouncementsEnabled: Boolean = false

    @JsonProperty("broker_dealer")
    var isBrokerDealerEnabled: Boolean = false

    @JsonProperty("personal_company")
    var isPersonalCompanyEnabled: Boolean = false

    @JsonProperty("primary_company")
    var isPrimaryCompanyEnabled: Boolean = false

    @JsonProperty("bio")
    var isBioEnabled: Boolean = false

    @JsonProperty("responses_enabled")
    var isResponsesEnabled: Boolean = false

    @JsonProperty("followers_enabled")
    var isFollowersEnabled: Boolean = false

    /**
     * The JSON key is longer than the property name. This flag is separate from
     * years_of_membership further down: this one hides the detail, that one enables it, and the
     * two are stored independently.
     */
    @JsonProperty("hide_years_of_membership")
    var isHideMembership: Boolean = false

    @JsonProperty("hide_company_name")
    var isHideCompanyName: Boolean = false

    @JsonProperty("hide_location")
    var isHideLocation: Boolean = false

    @JsonProperty("years_of_membership")
    var isYearsOfMembershipEnabled: Boolean = false

    @JsonProperty("share_activity")
    var isShareActivityEnabled: Boolean = false

    @JsonProperty("has_onboarded_interests")
    var isHasOnboardedInterests: Boolean = false

    /**
     * Returns the same stored value as isHasOnboardedInterests, giving callers a read-only
     * accessor without the is-prefix.
     */
    fun hasOnboardedInterests(): Boolean {
        return isHasOnboardedInterests
    }

    /**
     * True when any of hide_status, hide_years_of_membership, hide_company_name or hide_location
     * is set. For example, only hide_location true gives true, and all four false gives false.
     * private_profile is not part of this check.
     */
    val isInfoHidden: Boolean
        get() = isHideStatus || isHideMembership || isHideCompanyName || isHideLocation
}
