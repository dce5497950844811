/*
 * Holds the upcoming and past meeting lists read from JSON; either list may be null.
 */
package com.jalleto.mdrtmember.ui.menu.model

import com.fasterxml.jackson.annotation.JsonProperty

data class Meetings(

    @JsonProperty("upcoming")
    val upcomingMeetings: List<UpcomingMeeting>?,

    @JsonProperty("past")
    val pastMeetings: List<PastMeeting>?

)
