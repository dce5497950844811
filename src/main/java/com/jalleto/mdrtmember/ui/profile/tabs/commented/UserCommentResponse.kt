/*
 * Maps a paged JSON response: the comments under data, a success flag that defaults to false, and
 * paging metadata under meta.
 */
package com.jalleto.mdrtmember.ui.profile.tabs.commented

import com.fasterxml.jackson.annotation.JsonProperty
import com.jalleto.mdrtmember.model.PagingMetaData

import java.io.Serializable
import java.util.ArrayList

class UserCommentResponse : Serializable {
    @JsonProperty("data")
    val comments: ArrayList<UserComment>? = null
    @JsonProperty("success")
    val isSuccess: Boolean = false
    @JsonProperty("meta")
    val pagingMetaData: PagingMetaData? = null
}
