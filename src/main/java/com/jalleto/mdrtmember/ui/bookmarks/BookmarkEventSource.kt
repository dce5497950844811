/*
 * Screens a bookmark event can come from, each with a fixed index.
 */
package com.jalleto.mdrtmember.ui.bookmarks

enum class BookmarkEventSource(val index: Int) {
    HOME(0),
    BOOKMARKS(1),
    SEARCH(2),
    PROFILE(3),
    CONTENT_DETAIL(4),
    RECENTLY_ADDED(5),
    TOPICS(6),
    THEME(7),
    MEETINGS(8),
}
