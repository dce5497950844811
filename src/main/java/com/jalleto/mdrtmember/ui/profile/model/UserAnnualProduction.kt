package com.jalleto.mdrtmember.ui.profile.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The member's production compared with the top ten percent of members, as the dashboard's
 * production card shows it. Absent numbers read as 0.
 */
data class UserAnnualProduction(
        @JsonProperty("average_years") val averageYears: Int = 0,
        @JsonProperty("focus_type") val focusType: String? = null,
        @JsonProperty("focus_pct") val focusPct: Double = 0.0,
        @JsonProperty("qualified_percentage") val qualifiedPercentage: Int = 0,
        @JsonProperty("qualified_percentage_type") val qualifiedPercentageType: String? = null,
        @JsonProperty("how_you_compare_text") val howYouCompareText: String? = null,
        @JsonProperty("commission_user_pct") val commissionUserPct: Double = 0.0,
        @JsonProperty("commission_user_value") val commissionUserValue: Double = 0.0,
        @JsonProperty("commission_ten_pct_value") val commissionTenPctValue: Double = 0.0,
        @JsonProperty("income_user_pct") val incomeUserPct: Double = 0.0,
        @JsonProperty("income_user_value") val incomeUserValue: Double = 0.0,
        @JsonProperty("income_ten_pct_value") val incomeTenPctValue: Double = 0.0,
        @JsonProperty("premium_user_pct") val premiumUserPct: Double = 0.0,
        @JsonProperty("premium_user_value") val premiumUserValue: Double = 0.0,
        @JsonProperty("premium_ten_pct_value") val premiumTenPctValue: Double = 0.0
)
