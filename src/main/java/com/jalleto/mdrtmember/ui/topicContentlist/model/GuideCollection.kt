package com.jalleto.mdrtmember.ui.topicContentlist.model

import com.jalleto.mdrtmember.ui.guides.model.Guide

/**
 * Used when deserializing JSON from the API.
 */
class GuideCollection : TopicContentItem() {
  /**
   * Defaults to an empty list so a payload without guides leaves it non-null.
   */
  val guides: List<Guide> = ArrayList()
}
