package com.jalleto.mdrtmember.ui.topicContentlist.model.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.jalleto.mdrtmember.model.Topic

/**
 * Class used to deserialize Topic-related JSON responses from the server.
 */
class TopicResponse {
  /**
   * Fields stay private so only Jackson writes them; callers read through isSuccess and topic.
   */
  @JsonProperty("success")
  private var success = false

  @JsonProperty("data")
  private var data: Topic? = null

  fun isSuccess(): Boolean = success

  val topic: Topic?
    get() = data
}
