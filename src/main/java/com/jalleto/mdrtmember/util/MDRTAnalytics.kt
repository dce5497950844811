package com.jalleto.mdrtmember.util

/**
 * MDRT Analytics
 *
 * Parameter keys, event names and screen names sent to FirebaseAnalytics. Screen names are also
 * logged as event names (see MDRTAnalyticsHelper.sendEditProfileAnalytics), so every name keeps to
 * Firebase's event-name form: letters, digits and underscores, starting with a letter.
 */
object MDRTAnalytics {

    // Parameter keys
    const val TYPE = "type"
    /**
     * Reports group by these values, so changing one splits new data from what was logged before.
     * The constant names can change freely.
     */
    const val RESULT = "result"
    const val STATE = "state"
    /**
     * screen_name, search_term and content_type have the same values as FirebaseAnalytics.Param
     * constants, so they are read as those predefined parameters.
     */
    const val SCREEN_NAME = "screen_name"
    const val SEARCH_TERM = "search_term"
    const val NON_APP = "non_app"
    const val USER_ID = "user_id"
    const val CONTENT_ID = "content_id"
    const val CONTENT_NAME = "content_name"
    const val CONTENT_TYPE = "content_type"
    const val MESSEAGE_NAME = "message_name"
    const val TAG_NAME = "tag_name"
    const val TAG_NAMES = "tag_names"
    const val THEME_ID = "theme_id"
    const val THEME_NAME = "theme_name"

    /**
     * Firebase caps event names at 40 characters. The longest name here,
     * edit_professional_background, has 28. Each value must be unique, or two screens merge in the
     * reports.
     */
    object Screen {
        const val sceenNameOnboarding = "onboarding"
        const val screenNameHomeScreen = "home"
        const val screenNameBookmarksScreen = "bookmarks"
        const val screenNameMyProfile = "my_profile"
        const val screenNameMemberProfile = "member_profile"
        const val screenNameSettings = "settings"
        const val screenNameViewContent = "view_content"
        const val screenNameViewTheme = "view_theme"
        const val screenNamePlayAudio = "play_audio"
        const val screenNamePlayVideo = "play_video"
        /**
         * This holds an Activity class name rather than a snake_case screen name, yet it still
         * fits the event-name form.
         */
        const val classNamePlayMedia = "VideoFullscreenActivity"
        const val screenNetwork = "network"
        const val screenMeetings = "meetings"
        const val screenMeetingInsights = "meeting_insights"
        const val screenLanguageSettings = "language_settings"
        const val screenEditBio = "edit_bio"
        const val screenEditContactInfo = "edit_contact_info"
        const val screenEditPersonalInfo = "edit_personal_info"
        const val screenEditProfessionalBackground = "edit_professional_background"
        const val screenEditStudyGroups = "edit_study_groups"
        const val screenEditMentoring = "edit_mentoring"
        const val screenEditBusinessContinuity = "edit_business_continuity"
    }

    object NotificationsEvent {
        const val NOTIFICATION_TAPPED = "notification_tapped"
        const val NOTIFICATION_ID = "notification_id"
        // Values of TYPE: where the tapped notification was shown.
        const val PUSH = "push"
        const val APP = "app"
    }

    object NotificationSettingsEvent {
        const val SETTINGS_NOTIFICATIONS = "settings_notifications"
        // Parameter keys, one per notification switch, each carrying the switch's new state.
        const val PUSH_ENABLED = "push_enabled"
        const val ANNOUNCEMENTS_ENABLED = "announcements_enabled"
        const val APP_UPDATES_ENABLED = "app_updates_enabled"
        const val FOLLOWERS_ENABLED = "followers_enabled"
        const val INACTIVITY_ENABLED = "inactivity_enabled"
        const val PRODUCTION_TRACKER_ENABLED = "production_tracker_enabled"
        const val RESPONSES_ENABLED = "responses_enabled"
        const val WEEKLY_FOCUS_ENABLED = "weekly_focus_enabled"
    }
}
