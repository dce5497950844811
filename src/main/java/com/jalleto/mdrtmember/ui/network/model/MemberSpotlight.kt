/*
 * Holds one member as returned by the API, with Jackson JsonProperty names mapping snake_case keys
 * onto the fields. Only createdAt and updatedAt also carry Gson SerializedName names. The bio,
 * location, image and relationship flags are mutable vars, so an instance can be changed in place
 * after it is parsed. A display name is built from the name parts through StringUtil.
 */
package com.jalleto.mdrtmember.ui.network.model

import android.content.Context
import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName
import com.jalleto.mdrtmember.model.ImageInfo
import com.jalleto.mdrtmember.util.StringUtil

/**
 * Only createdAt and updatedAt have defaults, so code that builds one directly must pass every
 * other field. The Boolean flags cannot be null.
 */
data class MemberSpotlight(
    @JsonProperty("id")
    val id: Int,

    @JsonProperty("created_at")
    @SerializedName("created_at")
    val createdAt: String? = null,

    @JsonProperty("updated_at")
    @SerializedName("updated_at")
    val updatedAt: String? = null,

    @JsonProperty("full_name")
    val fullName: String?,

    @JsonProperty("first_name")
    val firstName: String?,

    @JsonProperty("last_name")
    val lastName: String?,

    @JsonProperty("nickname")
    val nickname: String?,

    @JsonProperty("local_language_preferred_name")
    val localLanguagePreferredName: String?,

    @JsonProperty("suffix")
    val suffix: String?,

    @JsonProperty("bio")
    var bio: String?,

    @JsonProperty("location")
    var location: String?,

    @JsonProperty("image_info")
    var imageInfo: ImageInfo?,

    @JsonProperty("followed")
    var followed: Boolean,

    @JsonProperty("in_study_group")
    var inStudyGroup: Boolean,

    @JsonProperty("join_study_group")
    var joinStudyGroup: Boolean,

    @JsonProperty("mentor")
    var mentor: Boolean,

    @JsonProperty("mentee")
    var mentee: Boolean,

    @JsonProperty("wants_to_mentor")
    var wantsToMentor: Boolean,

    @JsonProperty("wants_to_be_mentee")
    var wantsToBeMentee: Boolean,
) {
    /**
     * Passes nickname, first name, last name, suffix and the local-language name to StringUtil in
     * that order, which must match its parameter order. The fullName field is not used here.
     */
    fun getFullNameWithLocalLanguage(context: Context): String {
        return StringUtil.getFullNameWithLocalLanguage(context, nickname, firstName, lastName, suffix, localLanguagePreferredName)
    }
}
