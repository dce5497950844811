package com.jalleto.mdrtmember.ui.topicContentlist.model

import com.jalleto.mdrtmember.model.Topic

/**
 * Used when deserializing JSON from the API.
 */
class SimilarTopicCollection : TopicContentItem() {
  /**
   * Defaults to an empty list so a payload without topics leaves it non-null.
   */
  val topics: List<Topic> = ArrayList()
}
