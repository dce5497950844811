/*
 * Lists search-result topics as text rows and reports the tapped row's Topic to the Listener. Each
 * row is filled by SearchTopicsViewHolder.
 */
package com.jalleto.mdrtmember.ui.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.model.Topic

class SearchTopicsAdapter(
        private val topics: List<Topic>,
        private var listener: Listener
) : androidx.recyclerview.widget.RecyclerView.Adapter<SearchTopicsViewHolder>() {

    interface Listener {
        fun onTopicClicked(topic: Topic)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchTopicsViewHolder {
        val rootView = LayoutInflater.from(parent.context).inflate(R.layout.list_item_search_topic, parent, false)
        return SearchTopicsViewHolder(rootView)
    }

    override fun onBindViewHolder(holder: SearchTopicsViewHolder, position: Int) {
        // The Topic is captured when the row is bound, so the click handler passes the item bound
        // to this holder rather than looking one up by position when the tap happens.
        val topicClicked = topics[position]
        holder.bindTopic(topicClicked)
        holder.itemView.setOnClickListener { listener.onTopicClicked(topicClicked) }
    }

    override fun getItemCount(): Int {
        return topics.size
    }
}
