/*
 * Wraps one page of meeting content: a success flag, resource details under data and paging
 * metadata under meta.
 */
package com.jalleto.mdrtmember.ui.menu.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.jalleto.mdrtmember.model.PagingMetaData
import com.jalleto.mdrtmember.ui.contentDetail.model.ResourceDetail

data class MeetingContentResponse(
        @param:JsonProperty("success") val success: Boolean,
        @param:JsonProperty("data") val feedItems: List<ResourceDetail>,
        @param:JsonProperty("meta") val pagingMetaData: PagingMetaData
)
