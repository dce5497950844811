/*
 * Lists the ritual kinds, each paired with the lowercase snake_case string held in type.
 */
package com.jalleto.mdrtmember.ui.rituals.model

enum class RitualType(val type: String) {
    WEEKLY_OBJECTIVE("weekly_objective"),
    WEEKLY_REFLECTION("weekly_reflection"),
    BOOK_RECOMMENDATION("book_recommendation"),
    PRODUCTION_TRACKING("production_tracking")
}
