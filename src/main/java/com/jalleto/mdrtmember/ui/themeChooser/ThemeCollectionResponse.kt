/*
 * Holds one page of themes from the server: a success flag, paging data and the theme list. The
 * fields map to the JSON keys success, meta and data and are read-only outside this class.
 */
package com.jalleto.mdrtmember.ui.themeChooser

import com.fasterxml.jackson.annotation.JsonProperty
import com.jalleto.mdrtmember.model.PagingMetaData
import com.jalleto.mdrtmember.model.Theme

import java.io.Serializable

class ThemeCollectionResponse : Serializable {

    @JsonProperty("success")
    var isSuccess: Boolean = false
        private set

    @JsonProperty("meta")
    var pagingMetaData: PagingMetaData? = null
        private set

    @JsonProperty("data")
    var themes: List<Theme>? = null
        private set
}
