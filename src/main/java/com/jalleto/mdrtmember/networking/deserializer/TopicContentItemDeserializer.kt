package com.jalleto.mdrtmember.networking.deserializer

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.jalleto.mdrtmember.ui.topicContentlist.model.TopicContentItem
import java.lang.reflect.Type

/**
 * Gson deserializer registered for TopicContentItem: reads the item's "object_type" and builds the
 * matching subclass (GuideCollection, FeedItem, YouMayHaveMissedCollection or
 * SimilarTopicCollection) from the same JSON.
 */
class TopicContentItemDeserializer : JsonDeserializer<TopicContentItem> {

  /**
   * The type is read with a plain Gson, since going through the context for TopicContentItem
   * would call this deserializer again. The subclasses have no adapter of their own, so the
   * context builds them directly. An unknown or missing type gives null.
   */
  override fun deserialize(
    json: JsonElement?,
    typeOfT: Type?,
    context: JsonDeserializationContext
  ): TopicContentItem? {
    // A JSON null gives a null item, not an empty TopicContentItem.
    if (json == null || json.isJsonNull) return null
    val item = plainGson.fromJson(json, TopicContentItem::class.java)
    // A missing or unknown object_type gives null here, and the whole item is then returned as
    // null.
    val classType = item.getClassType() ?: return null
    return context.deserialize(json, classType)
  }

  companion object {
    /**
     * One instance serves every call; a Gson instance can be shared between threads.
     */
    private val plainGson = Gson()
  }
}
