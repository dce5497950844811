/*
 * Pairs each content kind with its string form, such as IdeasSet for IDEAS_SET.
 */
package com.jalleto.mdrtmember.ui.dashboard.model

enum class HomeContentType(val type: String) {
    IDEA("Idea"), IDEAS_SET("IdeasSet"), THEME_CONTENT("ThemeContent"), GUIDE("Guide")
}
