/*
 * Shows most-referenced HomeContentItems as RecyclerView cards that MostReferencedItemViewHolder
 * fills. Card taps and bookmark-button taps go to MostReferencedItemListener. At click time, the
 * item is read from the list at the holder's current position rather than captured at bind time.
 * The host answers through updateBookmarkItem or removeItem, and both edit the list that was
 * handed in.
 */
package com.jalleto.mdrtmember.ui.bookmarks.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.databinding.ListItemContentHorizontalBinding
import com.jalleto.mdrtmember.ui.bookmarks.viewholder.MostReferencedItemViewHolder
import com.jalleto.mdrtmember.ui.component.BookmarkWidgetComponent
import com.jalleto.mdrtmember.ui.dashboard.model.HomeContentItem

class MostReferencedItemsAdapter(
    private var bookmarkedItems: MutableList<HomeContentItem>,
    private var listener: MostReferencedItemListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The host implements this interface. Each callback receives the item and the position as they
     * stand when the tap happens.
     */
    interface MostReferencedItemListener {
        fun onMostReferencedBookmarkButtonClicked(feedItem: HomeContentItem, position: Int)
        fun onMostReferencedItemSelected(feedItem: HomeContentItem, position: Int)
    }

    /**
     * This keeps a reference to the caller's list and does not notify the RecyclerView. The caller
     * must trigger a refresh, and removals here change the caller's list too.
     */
    fun setBookmarkedItems(items: MutableList<HomeContentItem>) {
        bookmarkedItems = items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MostReferencedItemViewHolder {
        val binding = ListItemContentHorizontalBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MostReferencedItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return bookmarkedItems.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Position is read from the holder when a click happens, so it stays current after earlier
        // items are removed.
        val item = bookmarkedItems[position]

        (holder as MostReferencedItemViewHolder).bindFeedItem(item)
        holder.itemView.setOnClickListener {
            val currentPosition = holder.adapterPosition
            if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            listener.onMostReferencedItemSelected(bookmarkedItems[currentPosition], currentPosition)
        }

        bindBookmarkButtonListener(holder, item, position)
    }

    private fun bindBookmarkButtonListener(
        holder: MostReferencedItemViewHolder,
        item: HomeContentItem,
        position: Int,
    ) {
        holder.itemView.findViewById<BookmarkWidgetComponent>(R.id.bookmarkButton).setOnClickListener {
            val currentPosition = holder.adapterPosition
            // A tap on a row that is being removed, or is not laid out yet, returns before the
            // spinner is shown.
            if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            holder.itemView.findViewById<BookmarkWidgetComponent>(R.id.bookmarkButton).setBookmarkSpinnerEnabled(true)
            listener.onMostReferencedBookmarkButtonClicked(bookmarkedItems[currentPosition], currentPosition)
        }
    }

    fun updateBookmarkItem(objectId: Int, userHasBookmarked: Boolean) {
        // Only the first row whose objectId matches is updated. For example, with ids [2, 9, 9]
        // and objectId 9, only index 1 changes and is rebound. An id that is not found does
        // nothing.
        val index = bookmarkedItems.indexOfFirst { it.objectId == objectId }
        if (index != -1) {
            bookmarkedItems[index].userHasBookmarked = userHasBookmarked
            notifyItemChanged(index)
        }
    }

    fun removeItem(index: Int) {
        // Indexes past the end are ignored. With 2 items, index 2 is skipped, while index 0
        // removes the first card and the rest shift left by one.
        if (bookmarkedItems.size > index) {
            bookmarkedItems.removeAt(index)
            notifyItemRemoved(index)
        }
    }
}
