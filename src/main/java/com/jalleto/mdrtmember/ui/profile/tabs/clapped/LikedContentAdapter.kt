/*
 * Shows a mutable list of liked content items in a RecyclerView and forwards taps to a listener.
 * An editing flag, flipped by switchMode, blocks item clicks and hides a spacer in every row, and
 * each toggle rebinds all rows. A bookmark tap starts that row's spinner and passes the item with
 * its current position. The caller can then use updateItem or removeItem to show the outcome.
 */
package com.jalleto.mdrtmember.ui.profile.tabs.clapped

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.model.FeedItem
import com.jalleto.mdrtmember.ui.dashboard.model.HomeContentItem

class LikedContentAdapter(
    private val feedItems: MutableList<HomeContentItem>?,
    private val contentListener: ContentListener
) : RecyclerView.Adapter<LikedContentViewHolder>() {

    private var editing: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LikedContentViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.list_item_theme_content, parent, false)
        ButterKnife.bind(this, itemView)
        return LikedContentViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: LikedContentViewHolder, position: Int) {
        holder.bindThemeContentItem(feedItems!![position], editing)
        holder.itemView.setOnClickListener {
            val current = holder.adapterPosition
            if (!editing && current != RecyclerView.NO_POSITION) {
                // Clicks are ignored in editing mode. The holder's current position is read at
                // click time, so it stays correct after removeItem.
                contentListener.onContentClicked(feedItems[current])
            }
        }

        holder.bookmarkButton?.setOnClickListener {
            val current = holder.adapterPosition
            if (current != RecyclerView.NO_POSITION) {
                holder.bookmarkButton?.setBookmarkSpinnerEnabled(true)
                contentListener.onBookmarkClicked(feedItems[current], current)
            }
        }

        // Every bind turns the spinner off, so the notifyItemChanged in updateItem ends the
        // loading state that started after a bookmark tap.
        holder.bookmarkButton?.setBookmarkSpinnerEnabled(false)
    }

    override fun getItemCount(): Int {
        return feedItems!!.size
    }

    fun removeItem(index: Int) {
        // An index at or past the end is ignored. For example, removeItem(3) on a three-item list
        // changes nothing and sends no notification.
        if (feedItems != null && feedItems.size > index) {
            feedItems.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    fun switchMode() {
        editing = !editing
        notifyDataSetChanged()
    }

    fun updateItem(id: Int, userHasBookmarked: Boolean) {
        // Every item whose objectId matches is updated and redrawn, so duplicate entries for the
        // same content all change together.
        for (i in 0 until feedItems!!.size) {
            if (feedItems[i].objectId == id) {
                feedItems[i].userHasBookmarked = userHasBookmarked
                notifyItemChanged(i)
            }
        }
    }

    fun updateItem(feedItem: FeedItem?) {
        // A null item is ignored. Otherwise FeedItem.id is matched against objectId, as in the
        // id-based overload.
        if (feedItem != null) {
            for (i in 0 until feedItems!!.size) {
                if (feedItems[i].objectId == feedItem.id) {
                    feedItems[i].userHasBookmarked = feedItem.isBookmarked
                    notifyItemChanged(i)
                }
            }
        }
    }

    interface ContentListener {
        fun onContentClicked(homeContentItem: HomeContentItem)
        fun onBookmarkClicked(feedItem: HomeContentItem, index: Int)
    }
}
