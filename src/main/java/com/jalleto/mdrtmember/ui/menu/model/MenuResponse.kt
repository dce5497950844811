/*
 * Response envelope pairing a success flag with the menu under "data".
 */
package com.jalleto.mdrtmember.ui.menu.model

import com.fasterxml.jackson.annotation.JsonProperty

data class MenuResponse(

    @JsonProperty("success")
    val success: Boolean,

    @JsonProperty("data")
    val menu: Menu
)
