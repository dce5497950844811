/*
 * Shows a topic's name in the row's TextView.
 */
package com.jalleto.mdrtmember.ui.search.adapter

import android.view.View
import android.widget.TextView
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.model.Topic

class SearchTopicsViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {

    fun bindTopic(topic: Topic) {
        // The view is looked up on every bind rather than kept in a field.
        val topicView = itemView.findViewById<TextView>(R.id.topic)
        topicView.text = topic.name
    }
}
