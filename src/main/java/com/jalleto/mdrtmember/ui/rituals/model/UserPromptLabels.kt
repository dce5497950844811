/*
 * Holds a prompt's display texts from its data object: nullable title, header, subheader and
 * labels list, plus a non-null show_country_button flag.
 */
package com.jalleto.mdrtmember.ui.rituals.model

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

data class UserPromptLabels(
    @JsonProperty("title")
    var title: String?,

    @JsonProperty("header")
    var header: String?,

    @JsonProperty("subheader")
    var subheader: String?,

    @JsonProperty("labels")
    var labels: List<String>?,

    @JsonProperty("show_country_button")
    var showCountryButton: Boolean
): Serializable
