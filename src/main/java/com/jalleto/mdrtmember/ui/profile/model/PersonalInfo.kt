package com.jalleto.mdrtmember.ui.profile.model

import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

/**
 * The personal part of a member profile. All values are nullable, so an absent key stays null.
 */
class PersonalInfo(
    @JsonProperty("nickname")
    var nickname: String? = null,

    @JsonProperty("local_language_preferred_name")
    var localPreferredName: String? = null,

    @JsonProperty("bio")
    var bio: String? = null,

    @JsonProperty("city")
    var city: String? = null,

    @JsonProperty("state")
    var state: String? = null,

    @JsonProperty("country")
    var country: String? = null,

    @JsonProperty("preferred_language")
    var preferredLanguage: String? = null,

    @JsonProperty("additional_languages")
    var additionalLanguages: ArrayList<String>? = null
) : Serializable
