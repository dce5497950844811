/*
 * Binds the row of topics similar to the current one. It fills a heading with the topic's name and
 * hands the similar topics to ContentFeedUtil.populateTopics for the flex container. Topic clicks
 * and the view-all link both go to the adapter's listener, and the holder itself is the click
 * callback given to populateTopics.
 */
package com.jalleto.mdrtmember.ui.topicContentlist.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.model.Topic
import com.jalleto.mdrtmember.ui.topicContentlist.TopicClickListener
import com.jalleto.mdrtmember.ui.topicContentlist.TopicContentListAdapter
import com.jalleto.mdrtmember.ui.topicContentlist.model.SimilarTopicCollection
import com.jalleto.mdrtmember.util.ContentFeedUtil

/**
 * A null itemView fails at once with a NullPointerException from the !! check.
 */
class SimilarTopicsViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!), TopicClickListener {
  /**
   * Replaced on every bind; a topic click reaching onTopicClicked before the first bind would
   * throw because the property is lateinit.
   */
  lateinit var listener: TopicContentListAdapter.Listener

  fun bindSimilarTopics(topic: Topic, similarTopics: SimilarTopicCollection, listener: TopicContentListAdapter.Listener) {
    // Stored before populateTopics so that clicks routed back through this holder use the listener
    // for the current item.
    this.listener = listener
    itemView.findViewById<TextView>(R.id.tvSimilarTo).text = itemView.resources.getString(
        R.string.topic_screen_similar_to, topic.name)
    val context = itemView.context
    val layout = itemView.findViewById<FlexboxLayout>(R.id.topicContainer)
    ContentFeedUtil.populateTopics(context, layout, similarTopics.topics, R.color.white, R.layout.flexbox_topic_blue_outline_grey_bg, this)
    itemView.findViewById<TextView>(R.id.tvViewAllTopics).setOnClickListener { listener.onViewAllTopicsClicked() }
  }

  override fun onTopicClicked(tag: Topic) {
    listener.onTopicClicked(tag)
  }
}
