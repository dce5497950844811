package com.jalleto.mdrtmember.ui.dashboard

import androidx.recyclerview.widget.RecyclerView

import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.databinding.ListItemTopicItemFooterBinding
import com.jalleto.mdrtmember.model.Topic

/**
 * Binds the footer card that closes a topic row and opens that topic.
 */
class TopicItemFooterViewHolder(val binding: ListItemTopicItemFooterBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindTopic(topic: Topic) {
        // The topic name fills the placeholder of topic_screen_more_from, resolved from the item
        // view's context.
        binding.tvTopic.text = itemView.context.getString(R.string.topic_screen_more_from, topic.name)
    }
}
