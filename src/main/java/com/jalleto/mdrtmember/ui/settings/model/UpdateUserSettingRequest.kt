/*
 * Builds the JSON body for updating a user's settings, with one flag per setting. Each flag is
 * mapped to a snake_case key by its @JsonProperty. The companion factory fills a fresh instance by
 * copying every matching value from a UserSetting. Callers can then change fields on the result
 * and hand it to Jackson to serialize. Only the annotation strings are written, never the Kotlin
 * property names, so renaming a property leaves the wire format unchanged but editing a key string
 * changes it.
 */
package com.jalleto.mdrtmember.ui.settings.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonRootName
import com.jalleto.mdrtmember.model.UserSetting

/**
 * Jackson applies this root name only when the ObjectMapper enables root wrapping
 * (SerializationFeature.WRAP_ROOT_VALUE). Then the fields nest under a "user_setting" object;
 * otherwise they are written flat.
 */
@JsonRootName("user_setting")
class UpdateUserSettingRequest {

    /**
     * This is one of three nullable fields, along with acceptedTerms and privateProfile. Left
     * null, it is written as JSON null under Jackson's default inclusion, while the non-null flags
     * always carry true or false.
     */
    @JsonProperty("push_enabled")
    var pushEnabled: Boolean? = null

    @JsonProperty("announcements_enabled")
    var isAnnouncementsEnabled: Boolean = false

    @JsonProperty("app_updates_enabled")
    var isAppUpdatesEnabled: Boolean = false

    @JsonProperty("content_enabled")
    var isContentEnabled: Boolean = false

    @JsonProperty("followers_enabled")
    var isFollowersEnabled: Boolean = false

    @JsonProperty("inactivity_enabled")
    var isInactivityEnabled: Boolean = false

    @JsonProperty("accepted_terms")
    var acceptedTerms: Boolean? = null

    @JsonProperty("private_profile")
    var privateProfile: Boolean? = null

    /**
     * The key drops the "is" prefix that the Kotlin name carries. hasOnboardedInterests() below
     * reads this same value.
     */
    @JsonProperty("has_onboarded_interests")
    var isHasOnboardedInterests: Boolean = false

    /**
     * From here on, the keys for profile fields name the field alone, such as "photo" rather than
     * "photo_enabled", while the Kotlin names add Enabled.
     */
    @JsonProperty("photo")
    var isPhotoEnabled: Boolean = false

    @JsonProperty("bio")
    var isBioEnabled: Boolean = false

    @JsonProperty("location")
    var isLocationEnabled: Boolean = false

    @JsonProperty("member_directory")
    var isMemberDirectoryEnabled: Boolean = false

    @JsonProperty("home_phone")
    var isHomePhoneEnabled: Boolean = false

    @JsonProperty("office_phone")
    var isOfficePhoneEnabled: Boolean = false

    @JsonProperty("mobile_phone")
    var isMobilePhoneEnabled: Boolean = false

    @JsonProperty("phone")
    var isPhoneEnabled: Boolean = false

    @JsonProperty("email")
    var isEmailEnabled: Boolean = false

    @JsonProperty("website")
    var isWebsiteEnabled: Boolean = false

    @JsonProperty("years_in_the_business")
    var isYearsInTheBusinessEnabled: Boolean = false

    @JsonProperty("designations")
    var isDesignationsEnabled: Boolean = false

    @JsonProperty("primary_company")
    var isPrimaryCompanyEnabled: Boolean = false

    @JsonProperty("broker_dealer")
    var isBrokerDealerEnabled: Boolean = false

    @JsonProperty("agency")
    var isAgencyEnabled: Boolean = false

    @JsonProperty("personal_company")
    var isPersonalCompanyEnabled: Boolean = false

    @JsonProperty("business_type")
    var isBusinessTypeEnabled: Boolean = false

    @JsonProperty("knowledge_areas")
    var isKnowledgeAreasEnabled: Boolean = false

    @JsonProperty("tags")
    var isTagsEnabled: Boolean = false

    @JsonProperty("years_of_membership")
    var isYearsOfMembershipEnabled: Boolean = false

    @JsonProperty("mentorship")
    var isMentorshipEnabled: Boolean = false

    @JsonProperty("meeting_attendance")
    var isMeetingAttendanceEnabled: Boolean = false

    @JsonProperty("study_group")
    var isStudyGroupEnabled: Boolean = false

    @JsonProperty("preferred_language")
    var isPreferredLanguageEnabled: Boolean = false

    @JsonProperty("additional_languages")
    var isAdditionalLanguagesEnabled: Boolean = false

    @JsonProperty("share_activity")
    var isShareActivityEnabled: Boolean = false

    @JsonProperty("show_nearby")
    var isShowNearbyEnabled: Boolean = false

    /**
     * The last three keys return to the "_enabled" suffix used by the notification flags at the
     * top.
     */
    @JsonProperty("responses_enabled")
    var isResponsesEnabled: Boolean = false

    @JsonProperty("production_tracker_enabled")
    var isProductionTrackerEnabled: Boolean = false

    @JsonProperty("weekly_focus_enabled")
    var isWeeklyFocusEnabled: Boolean = false

    /**
     * Mirrors the accessor name UserSetting exposes, so callers can read this flag the same way on
     * either type.
     */
    fun hasOnboardedInterests(): Boolean = isHasOnboardedInterests

    companion object {
        /**
         * Returns a new request on each call and copies values in the same order as the
         * declarations above. A flag with no assignment here keeps its default. A setting added to
         * the class but not to this list would therefore be sent as false, or null, whatever the
         * user chose.
         */
        fun generateUpdateRequestFromUserSettings(userSetting: UserSetting): UpdateUserSettingRequest {
            return UpdateUserSettingRequest().apply {
                pushEnabled = userSetting.isPushEnabled
                isAnnouncementsEnabled = userSetting.isAnnouncementsEnabled
                isAppUpdatesEnabled = userSetting.isAppUpdatesEnabled
                isContentEnabled = userSetting.isContentEnabled
                isFollowersEnabled = userSetting.isFollowersEnabled
                isInactivityEnabled = userSetting.isInactivityEnabled
                acceptedTerms = userSetting.isAcceptedTerms
                privateProfile = userSetting.isPrivateProfile
                // The source value comes from UserSetting's hasOnboardedInterests() function
                // rather than from an is-prefixed property.
                isHasOnboardedInterests = userSetting.hasOnboardedInterests()
                isPhotoEnabled = userSetting.isPhotoEnabled
                isBioEnabled = userSetting.isBioEnabled
                isLocationEnabled = userSetting.isLocationEnabled
                isMemberDirectoryEnabled = userSetting.isMemberDirectoryEnabled
                isHomePhoneEnabled = userSetting.isHomePhoneEnabled
                isOfficePhoneEnabled = userSetting.isOfficePhoneEnabled
                isMobilePhoneEnabled = userSetting.isMobilePhoneEnabled
                isPhoneEnabled = userSetting.isPhoneEnabled
                isEmailEnabled = userSetting.isEmailEnabled
                isWebsiteEnabled = userSetting.isWebsiteEnabled
                isYearsInTheBusinessEnabled = userSetting.isYearsInTheBusinessEnabled
                isDesignationsEnabled = userSetting.isDesignationsEnabled
                isPrimaryCompanyEnabled = userSetting.isPrimaryCompanyEnabled
                isBrokerDealerEnabled = userSetting.isBrokerDealerEnabled
                isAgencyEnabled = userSetting.isAgencyEnabled
                isPersonalCompanyEnabled = userSetting.isPersonalCompanyEnabled
                isBusinessTypeEnabled = userSetting.isBusinessTypeEnabled
                isKnowledgeAreasEnabled = userSetting.isKnowledgeAreasEnabled
                isTagsEnabled = userSetting.isTagsEnabled
                isYearsOfMembershipEnabled = userSetting.isYearsOfMembershipEnabled
                isMentorshipEnabled = userSetting.isMentorshipEnabled
                isMeetingAttendanceEnabled = userSetting.isMeetingAttendanceEnabled
                isStudyGroupEnabled = userSetting.isStudyGroupEnabled
                isPreferredLanguageEnabled = userSetting.isPreferredLanguageEnabled
                isAdditionalLanguagesEnabled = userSetting.isAdditionalLanguagesEnabled
                isShareActivityEnabled = userSetting.isShareActivityEnabled
                isShowNearbyEnabled = userSetting.isShowNearbyEnabled
                isResponsesEnabled = userSetting.isResponsesEnabled
                isProductionTrackerEnabled = userSetting.isProductionTrackerEnabled
                isWeeklyFocusEnabled = userSetting.isWeeklyFocusEnabled
            }
        }
    }
}
