/*
 * Groups a member's interest and participation data read from JSON. It holds a nested
 * SuccessionPlanning value, text fields for committee, ribbons and donation tier, and mentoring
 * and study-group flags. It also holds four paired sets of fields for am, gc, tot and edge.
 */
package com.jalleto.mdrtmember.ui.profile.model

import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

/**
 * Each of am, gc, tot and edge has a non-null registered flag and a nullable List<Int> of years
 * attended. The flag and the list are separate fields, and this class does not check them against
 * each other. Callers must null-check the lists and the nested SuccessionPlanning.
 */
class InterestsInfo
  (
    @JsonProperty("succession_planning")
    var successionPlanning: SuccessionPlanning?,

    @JsonProperty("committee")
    var committee: String?,

    @JsonProperty("volunteering_experience")
    var volunteeringExperience: Int,

    @JsonProperty("ribbons")
    var ribbons: String?,

    @JsonProperty("foundation_donation_tier")
    var foundationDonationTier: String?,

    @JsonProperty("years_of_mentorship")
    var yearsOfMentorship: Int,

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

    @JsonProperty("registered_am")
    var registeredAm: Boolean,

    @JsonProperty("registered_gc")
    var registeredGc: Boolean,

    @JsonProperty("registered_tot")
    var registeredTot: Boolean,

    @JsonProperty("registered_edge")
    var registeredEdge: Boolean,

    @JsonProperty("years_attended_am")
    var yearsAttendedAm: List<Int>?,

    @JsonProperty("years_attended_gc")
    var yearsAttendedGc: List<Int>?,

    @JsonProperty("years_attended_tot")
    var yearsAttendedTot: List<Int>?,

    @JsonProperty("years_attended_edge")
    var yearsAttendedEdge: List<Int>?

) : Serializable
