/*
 * Menu payload: option entries from "menu" and topics from "interest_topics", both non-null lists.
 */
package com.jalleto.mdrtmember.ui.menu.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.jalleto.mdrtmember.model.Topic

data class Menu(

    @JsonProperty("menu")
    val menuOptions: List<MenuOption>,

    @JsonProperty("interest_topics")
    val menuTopics: List<Topic>
)
