/*
 * Carries a member's production figures in three measures (commission, income and premium) against
 * three requisite levels named tot, cot and member. For each measure it also holds the current and
 * last-year amounts, plus a current and last-year percentage. Amounts are whole Ints, so each must
 * fit within 2,147,483,647, while percentages are Doubles.
 */
package com.jalleto.mdrtmember.ui.profile.model.response

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * As a data class, equals, hashCode, toString and copy cover all twenty-one values, so two
 * instances are equal only when every figure matches.
 */
data class UserProductionTrackerInfo(
        @JsonProperty("tot_commission_requisite") val totCommissionRequisite: Int,
        @JsonProperty("tot_income_requisite") val totIncomeRequisite: Int,
        @JsonProperty("tot_premium_requisite") val totPremiumRequisite: Int,
        @JsonProperty("cot_commission_requisite") val cotCommissionRequisite: Int,
        @JsonProperty("cot_income_requisite") val cotIncomeRequisite: Int,
        @JsonProperty("cot_premium_requisite") val cotPremiumRequisite: Int,
        @JsonProperty("member_commission_requisite") val memberCommissionRequisite: Int,
        @JsonProperty("member_income_requisite") val memberIncomeRequisite: Int,
        @JsonProperty("member_premium_requisite") val memberPremiumRequisite: Int,
        @JsonProperty("current_commission") val currentCommission: Int,
        @JsonProperty("current_income") val currentIncome: Int,
        @JsonProperty("current_premium") val currentPremium: Int,
        @JsonProperty("last_year_commission") val lastYearCommission: Int,
        @JsonProperty("last_year_income") val lastYearIncome: Int,
        @JsonProperty("last_year_premium") val lastYearPremium: Int,
        @JsonProperty("current_commission_pct") val currentCommissionPct: Double,
        @JsonProperty("last_year_commission_pct") val lastYearCommissionPct : Double,
        @JsonProperty("current_income_pct") val currentIncomePct: Double,
        @JsonProperty("last_year_income_pct") val lastYearIncomePct : Double,
        @JsonProperty("current_premium_pct") val currentPremiumPct : Double,
        @JsonProperty("last_year_premium_pct") val lastYearPremiumPct: Double
)
