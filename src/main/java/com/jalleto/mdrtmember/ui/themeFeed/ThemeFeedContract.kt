/*
 * Pairs the theme screen with its data source. Actions request either the current week's theme or
 * one by id, and Views receive that theme or a not-found signal.
 */
package com.jalleto.mdrtmember.ui.themeFeed

import com.jalleto.mdrtmember.core.BaseActions
import com.jalleto.mdrtmember.core.BaseViews
import com.jalleto.mdrtmember.ui.themeFeed.model.ThemeDataResponse

interface ThemeFeedContract {
    interface Views: BaseViews {
        fun onCurrentWeekThemeReceived(themeData: ThemeDataResponse)
        fun onThemeFromIdReceived(themeData: ThemeDataResponse)
        fun themeNotFound()
    }

    interface Actions: BaseActions {
        fun getCurrentWeekTheme()
        fun getWeeklyThemeWithId(themeId: Int)
    }
}
