/*
 * Adapts a YourInterests model to a horizontal list with one content card per feed item and one
 * footer card for the topic after them. getItemCount and getItemViewType both count from
 * content.size, so the footer always sits at the last position and needs one extra slot. Clicks
 * are passed to the listener together with row and the item's position. updateItem replaces one
 * item and either rebinds the whole card or only its bookmark state, and refresh swaps in a new
 * model.
 */
package com.jalleto.mdrtmember.ui.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jalleto.mdrtmember.databinding.ListItemContentHorizontalBinding
import com.jalleto.mdrtmember.databinding.ListItemTopicItemFooterBinding
import com.jalleto.mdrtmember.model.FeedItem
import com.jalleto.mdrtmember.ui.component.DashboardTopicComponent
import com.jalleto.mdrtmember.ui.dashboard.model.YourInterests

/**
 * row is never changed by the adapter; it is only passed back through the listener calls.
 */
class TopicItemAdapter(
    private var yourInterests: YourInterests,
    var listener: DashboardTopicComponent.Listener,
    var row: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * viewType 1 is the footer, and every other value gets a content card.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == 1) {
            val binding = ListItemTopicItemFooterBinding.inflate(inflater, parent, false)
            viewHolder = TopicItemFooterViewHolder(binding)
        } else {
            val binding = ListItemContentHorizontalBinding.inflate(inflater, parent, false)
            viewHolder = TopicItemViewHolder(binding)
        }
        return viewHolder
    }

    // One extra position for the topic footer after the content items
    override fun getItemCount(): Int {
        return yourInterests.content.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // For 3 content items, positions 0 to 2 give 0 and position 3 gives 1.
        return if (position == yourInterests.content.size) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 1) {
            // The footer is bound and made clickable only when the model has a topic.
            yourInterests.topic?.let { topic ->
                (holder as TopicItemFooterViewHolder).bindTopic(topic)
                holder.itemView.setOnClickListener {
                    listener.onTopicClicked(topic)
                }
            }
        } else {
            (holder as TopicItemViewHolder).bindFeedItem(yourInterests.content[position])
            holder.itemView.setOnClickListener {
                // The position is the one captured at bind time, and updateItem's notify makes it
                // rebind.
                listener.onItemClicked(yourInterests.content[position], row, position)
            }
            bindBookmarkButtonListener(holder, yourInterests.content[position], position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // A payload is expected to be the two-element list that updateItem sends: a tag and the
        // new FeedItem.
        if (payloads.isNotEmpty()) {
            val data = payloads[0] as List<*>
            when (data[0] as String) {
                "bookmark" -> {
                    val feedItem = data[1] as FeedItem
                    (holder as TopicItemViewHolder).bindBookmarkButton(feedItem)
                    bindBookmarkButtonListener(holder, feedItem, position)
                }
            }
        } else {
            // With no payloads, the base class falls through to the two-argument onBindViewHolder.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    fun bindBookmarkButtonListener(holder: TopicItemViewHolder, feedItem: FeedItem, position: Int) {
        // The listener captures this feedItem, so it has to be set again whenever the item
        // changes.
        holder.binding.bookmarkButton.setOnClickListener {
            listener.onBookmarkClicked(feedItem, row, position)
        }
    }

    fun updateItem(feedItem: FeedItem, index: Int, onlyBoomark: Boolean = false) {
        // An out-of-range index is ignored, so with 3 items index 3 changes nothing.
        if (yourInterests.content.size > index) {
            yourInterests.content[index] = feedItem
            if (onlyBoomark) {
                // The list payload makes the payload overload handle this bind.
                notifyItemChanged(index, listOf("bookmark", feedItem))
            } else {
                notifyItemChanged(index)
            }
        }
    }

    fun refresh(yourInterests: YourInterests) {
        this.yourInterests = yourInterests
        notifyDataSetChanged()
    }
}
