/*
 * Pairs each meeting kind with its short string code.
 */
package com.jalleto.mdrtmember.ui.menu.model

enum class MeetingType(val type: String) {

    ANNUAL_MEETING("am"),
    GLOBAL_CONFERENCE("gc"),
    TOP_OF_THE_TABLE("tot"),
    EDGE("edge");

    companion object {
        /**
         * Exact match on the code; throws NoSuchElementException when no code matches.
         */
        fun fromString(value: String): MeetingType = values().first{ it.type == value }
    }
}
