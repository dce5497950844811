/*
 * Request body for posting comment text, sent as the JSON field content.
 */
package com.jalleto.mdrtmember.ui.comment

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonRootName

@JsonRootName("comment")
class PostCommentRequest(@field:JsonProperty("content") var comment: String)
