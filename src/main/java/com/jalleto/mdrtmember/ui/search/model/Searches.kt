/*
 * Holds the popular and recent search strings; either list is null when its key is missing.
 */
package com.jalleto.mdrtmember.ui.search.model

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.ArrayList

class Searches {

    @JsonProperty("popular")
    var popular: ArrayList<String>? = null

    @JsonProperty("recent")
    var recent: ArrayList<String>? = null
}
