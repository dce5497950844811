/*
 * One menu entry: a nullable name and a content count.
 */
package com.jalleto.mdrtmember.ui.menu.model

import com.fasterxml.jackson.annotation.JsonProperty

data class MenuOption(
    @JsonProperty("name")
    val name: String?,

    @JsonProperty("content_count")
    val count: Int = 0
)
