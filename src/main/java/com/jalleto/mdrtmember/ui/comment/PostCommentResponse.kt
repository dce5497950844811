/*
 * Server reply to posting a comment, which Jackson fills from data, success and meta;
 * showPostedComment reads only the comment. The setters are private, so the values come only from
 * deserialization.
 */
package com.jalleto.mdrtmember.ui.comment

import com.fasterxml.jackson.annotation.JsonProperty
import com.jalleto.mdrtmember.model.PagingMetaData
import com.jalleto.mdrtmember.ui.profile.tabs.commented.UserComment

import java.io.Serializable

class PostCommentResponse : Serializable {
    @field:JsonProperty("data")
    var comment: UserComment? = null
        private set

    @field:JsonProperty("success")
    var isSuccess: Boolean = false
        private set

    @field:JsonProperty("meta")
    var pagingMetaData: PagingMetaData? = null
        private set
}
