/*
 * Carries a member's phone numbers, email and website as one Serializable object bound from
 * snake_case JSON keys.
 */
package com.jalleto.mdrtmember.ui.profile.model

import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

/**
 * Office, home and mobile phones are each split into country code, area code and number, and only
 * office and home have an extension. Every text field is nullable, so any part may be absent. The
 * three prefer flags are separate non-null Booleans, so this class itself places no limit on how
 * many of them are true at once.
 */
class ContactInfo(
    @JsonProperty("office_phone_country_code")
    var officePhoneCountryCode: String?,


    @JsonProperty("office_phone_area_code")
    var officePhoneAreaCode: String?,

    @JsonProperty("office_phone_number")
    var officePhoneNumber: String?,

    @JsonProperty("office_phone_extension")
    var officePhoneExtension: String?,

    @JsonProperty("home_phone_country_code")
    var homePhoneCountryCode: String?,

    @JsonProperty("home_phone_area_code")
    var homePhoneAreaCode: String?,

    @JsonProperty("home_phone_number")
    var homePhoneNumber: String?,

    @JsonProperty("home_phone_extension")
    var homePhoneExtension: String?,

    @JsonProperty("mobile_phone_country_code")
    var mobilePhoneCountryCode: String?,

    @JsonProperty("mobile_phone_area_code")
    var mobilePhoneAreaCode: String?,

    @JsonProperty("mobile_phone_number")
    var mobilePhoneNumber: String?,

    @JsonProperty("prefer_office_phone")
    var preferOfficePhone: Boolean,

    @JsonProperty("prefer_mobile_phone")
    var preferMobilePhone: Boolean,

    @JsonProperty("prefer_home_phone")
    var preferHomePhone: Boolean,

    @JsonProperty("email")
    var email: String?,

    @JsonProperty("website")
    var website: String?
) : Serializable
