package com.jalleto.mdrtmember.ui.topicContentlist.model

import com.jalleto.mdrtmember.model.FeedItem

/**
 * Used when deserializing JSON from the API.
 */
class YouMayHaveMissedCollection : TopicContentItem() {
  /**
   * Defaults to an empty list so a payload without items leaves it non-null.
   */
  val feedItems: List<FeedItem> = ArrayList()
}
