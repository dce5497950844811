/*
 * Displays feed items in a RecyclerView where the first row uses a larger top-content layout and
 * every later row uses the theme content layout held by ResourceViewHolder. getItemViewType picks
 * the row type from the position, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder casts the holder back and fills it. Row taps and bookmark taps go to the
 * MeetingsListListener, and findAndUpdateItemBookmark swaps in a changed item by id and redraws
 * only that row.
 */
package com.jalleto.mdrtmember.ui.meetings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.databinding.ListItemTopicTopContentBinding
import com.jalleto.mdrtmember.model.FeedItem
import com.jalleto.mdrtmember.ui.profile.tabs.clapped.ResourceViewHolder

/**
 * meetingsList is kept by reference, and findAndUpdateItemBookmark writes into it, so the list
 * passed in must be mutable at runtime.
 */
class MeetingsListAdapter(
    private val meetingsList: List<FeedItem>,
    private val listener: MeetingsListListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These view types are returned by getItemViewType and compared in both onCreateViewHolder and
     * onBindViewHolder.
     */
    companion object {
        const val TOP_CONTENT = 0
        const val CONTENT = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TOP_CONTENT) {
            val binding = ListItemTopicTopContentBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            MeetingTopContentViewHolder(binding)
        } else {
            ResourceViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_theme_content, parent, false)
            )
        }
    }

    override fun getItemCount(): Int = meetingsList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val feedItem = meetingsList[position]
        // Switching on the holder's own itemViewType keeps each cast matched to the holder class
        // built in onCreateViewHolder.
        when (holder.itemViewType) {
            TOP_CONTENT -> {
                val holder = (holder as MeetingTopContentViewHolder)
                holder.bindTopContentItem(feedItem, listener)
                holder.itemView.setOnClickListener {
                    listener.onMeetingItemClicked(feedItem, position)
                }
            }
            else -> {
                val holder = (holder as ResourceViewHolder)
                holder.bindThemeContentItem(feedItem, false)
                holder.itemView.setOnClickListener {
                    listener.onMeetingItemClicked(feedItem, position)
                }
                // The safe call skips wiring when the row has no bookmark button. The spinner is
                // switched on before the listener is told.
                holder.bookmarkButton?.setOnClickListener {
                    (holder as ResourceViewHolder).bookmarkButton?.setBookmarkSpinnerEnabled(true)
                    listener.onBookmarkClicked(feedItem)
                }
            }
        }
    }

    /**
     * Every item is scanned, so all items sharing the id are replaced. For ids [5, 8, 5] and an
     * update for id 5, indices 0 and 2 are rewritten and redrawn.
     */
    fun findAndUpdateItemBookmark(feedItem: FeedItem) {
        meetingsList.forEachIndexed { index, item ->
            if (item.id == feedItem.id) {
                (meetingsList as MutableList<FeedItem>).set(index, feedItem)
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Only position 0 is the top row. With 4 items, positions 1 to 3 are CONTENT.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> TOP_CONTENT
            else -> CONTENT
        }
    }
}
