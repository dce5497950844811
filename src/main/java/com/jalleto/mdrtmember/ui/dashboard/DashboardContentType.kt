/*
 * Lists the dashboard row kinds that the adapters and view holders switch on for layout, row count
 * and footer behaviour.
 */
package com.jalleto.mdrtmember.ui.dashboard

enum class DashboardContentType {
    TRENDING,
    CONTINUE_WATCHTING,
    RECENTLY_ADDED,
    TOP_PICKS,
    MEMBERS_LIKE_YOU,
    TOT_POPULAR,
    MEETING_HIGHLIGHTS,
    TOT_MEETING_HIGHLIGHTS,
    FEATURED,
    PRODUCTIVITY_ACTION_PLAN,
    TOPIC,
    THEME,
    OTHER,
    FAQ
}
