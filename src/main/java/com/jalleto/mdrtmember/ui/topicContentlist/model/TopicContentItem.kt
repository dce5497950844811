package com.jalleto.mdrtmember.ui.topicContentlist.model

import com.google.gson.annotations.SerializedName
import com.jalleto.mdrtmember.model.FeedItem
import java.io.Serializable
import java.lang.reflect.Type

open class TopicContentItem : Serializable {

  enum class ItemType {
    @SerializedName("guides")
    GUIDES,

    @SerializedName("content")
    CONTENT,

    @SerializedName("you_may_have_missed")
    YOU_MAY_HAVE_MISSED,

    @SerializedName("similar_tags")
    SIMILAR_TOPICS
  }

  /**
   * Used for JSON deserialization to determine to which Class the JSON should be deserialized.
   */
  @SerializedName("object_type")
  var itemType: ItemType? = ItemType.CONTENT

  /**
   * Function used to get the Class Type that the TopicContentItem uses. Used for JSON deserialization.
   */
  fun getClassType(): Type? {
    // The returned type chooses the subclass a "object_type" value maps to; a new ItemType needs a
    // branch here or the when stops compiling.
    return when (itemType) {
      ItemType.GUIDES -> GuideCollection::class.java
      ItemType.CONTENT -> FeedItem::class.java
      ItemType.YOU_MAY_HAVE_MISSED -> YouMayHaveMissedCollection::class.java
      ItemType.SIMILAR_TOPICS -> SimilarTopicCollection::class.java
      // A null type lets the caller skip the item rather than guess a class.
      null -> null
    }
  }
}
