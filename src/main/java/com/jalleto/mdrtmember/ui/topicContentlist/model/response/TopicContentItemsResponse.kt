/*
 * Holds the server reply for topic content: a success flag, paging metadata and an untyped data
 * array. Each is read from its JSON key, and other code can only read them.
 */
package com.jalleto.mdrtmember.ui.topicContentlist.model.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.jalleto.mdrtmember.model.PagingMetaData

/**
 * Class that represents full server response including [TopicContentItem]s.
 */
class TopicContentItemsResponse {
  @JsonProperty("success")
  var isSuccess = false
    private set

  @JsonProperty("meta")
  var meta: PagingMetaData? = null
    private set

  @JsonProperty("data")
  var topicContentItems: Array<Any>? = null
    private set
}
