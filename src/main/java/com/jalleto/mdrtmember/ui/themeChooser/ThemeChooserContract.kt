/*
 * Splits the theme chooser into a view side that receives results and an actions side that starts
 * requests. ThemeChooserActivity implements the view side and ThemeChooserActions implements the
 * actions side.
 */
package com.jalleto.mdrtmember.ui.themeChooser

import com.jalleto.mdrtmember.core.BaseActions
import com.jalleto.mdrtmember.core.BaseViews
import com.jalleto.mdrtmember.ui.themeFeed.model.CurrentThemeResponse

interface ThemeChooserContract {

    interface Views : BaseViews {

        fun onCurrentThemeReceived(response: CurrentThemeResponse?)

        fun onThemeCollectionReceived(themeCollection: ThemeCollectionResponse?)

    }

    interface Actions : BaseActions {

        fun getWeeklyThemes(page: Int)

        /**
         * Reading this property starts the current-theme request; its Unit value carries nothing.
         */
        val currentTheme: Unit

    }
}
