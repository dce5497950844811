package com.jalleto.mdrtmember.ui.meetings.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.jalleto.mdrtmember.model.PagingMetaData
import com.jalleto.mdrtmember.ui.contentDetail.model.ResourceDetail

/**
 * This class represents the response of MeetingsResource Api
 **/
class MeetingsResponse(
    @JsonProperty("success")
    var success: Boolean,

    @JsonProperty("data")
    var meetingsList: List<ResourceDetail>, //List of meeting programs

    @JsonProperty("meta")
    var pagingMetaData: PagingMetaData,
)
