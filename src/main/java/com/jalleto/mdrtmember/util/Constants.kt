/*
 * Holds app-wide constant values: intent extra and action keys, the production flavor name,
 * animation timings in milliseconds, list filter and payload keys, and a few mutable settings.
 */
package com.jalleto.mdrtmember.util

object Constants {
    const val VALUE_SELECTED_EXTRA = "com.jalleto.mdrtmember.VALUE_SELECTED_EXTRA"
    const val TITLE_EXTRA = "com.jalleto.mdrtmember.TITLE_EXTRA"
    const val USER_PROFILE_EXTRA = "com.jalleto.mdrtmember.USER_PROFILE_EXTRA"
    const val USER_RESPONSE_EXTRA = "com.jalleto.mdrtmember.USER_RESPONSE_EXTRA"
    const val BUILD_FLAVOR_PRODUCTION = "production"
    const val EXIT_PIP_ACTION = "com.jalleto.mdrtmember.EXIT_PIP_ACTION"
    const val BANNER_ANIMATION_DURATION: Long = 3000 //milliseconds
    const val BANNER_ANIMATION_DELAY_DURATION: Long = 500 //milliseconds
    const val ONBOARDING_TOPICS_ANIMATION_DURATION: Long = 1200 //milliseconds
    const val ONBOARDING_SINGLE_TOPIC_DELAY: Long = 50 //milliseconds
    const val ONBOARDING_BUTTONS_ANIMATION_DURATION: Long = 500 //milliseconds
    const val FILTER_OTHER_MEMBERS = "inactive_app_user"
    const val FILTER_APP_USERS = "active_app_user"
    const val BOOKMARK_PAYLOAD_KEY = "bookmark"
    const val FILTER_TEXT = "content_article"
    const val FILTER_VIDEO = "content_video"
    const val FILTER_AUDIO = "content_audio"


    @JvmField
    var DISCLAIMER = "/disclaimer?locale=%s"
    @JvmField
    var PRIVACY_POLICY_LINK = "/privacy_policy?locale=%s"
    var MDRT_LINK = "/terms_of_use"
    var LIST_TITLE_MAX_LENGTH = 40
    @JvmField
    var AWS_IMAGE_URL_EXPIRATION: Long = 10 * 60



}
