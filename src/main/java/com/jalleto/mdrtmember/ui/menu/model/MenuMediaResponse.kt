/*
 * Response envelope for a page of media items: a success flag, the items under "data", and paging
 * metadata under "meta".
 */
package com.jalleto.mdrtmember.ui.menu.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.jalleto.mdrtmember.model.PagingMetaData
import com.jalleto.mdrtmember.ui.contentDetail.model.ResourceDetail

data class MenuMediaResponse(

    @JsonProperty("success")
    val success: Boolean,

    @JsonProperty("data")
    val feedItems: List<ResourceDetail>,

    @JsonProperty("meta")
    val pagingMetaData: PagingMetaData
)
