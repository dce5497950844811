/*
 * Wraps the weekly_themes JSON list, which Jackson writes into the private field.
 */
package com.jalleto.mdrtmember.ui.dashboard.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.jalleto.mdrtmember.model.Theme

import java.util.ArrayList

class ThemesToExplore {
    @JsonProperty("weekly_themes")
    private var weekly_themes: ArrayList<Theme>? = null


    /**
     * Returns the same list instance, not a copy.
     */
    val themes: ArrayList<Theme>?
        get() = weekly_themes
}
