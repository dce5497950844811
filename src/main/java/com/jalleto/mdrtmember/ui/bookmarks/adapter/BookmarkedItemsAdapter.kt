/*
 * Shows bookmarked HomeContentItems as RecyclerView rows that BookmarkedItemViewHolder fills. Row
 * taps and bookmark-button taps go to BookmarkedItemListener. The host then reports back through
 * updateBookmarkItem, which changes a row's bookmark flag, or removeItem, which drops the row.
 * Both methods edit the list the adapter was given.
 */
package com.jalleto.mdrtmember.ui.bookmarks.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.databinding.ListItemRelatedContentBinding
import com.jalleto.mdrtmember.ui.bookmarks.viewholder.BookmarkedItemViewHolder
import com.jalleto.mdrtmember.ui.component.BookmarkWidgetComponent
import com.jalleto.mdrtmember.ui.dashboard.model.HomeContentItem

class BookmarkedItemsAdapter(
    private var bookmarkedItems: MutableList<HomeContentItem>,
    private var listener: BookmarkedItemListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The host implements this interface. Each callback receives the item captured when the row
     * was bound, together with the row's adapter position at the moment of the tap.
     */
    interface BookmarkedItemListener {
        fun onBookmarkButtonClicked(feedItem: HomeContentItem, position: Int)
        fun onBookmarkedContentSelected(feedItem: HomeContentItem, position: Int)
    }

    enum class BookmarkedContentType { MOST_REFERENCED, ALL }

    /**
     * This keeps a reference to the caller's list and does not notify the RecyclerView. The caller
     * must trigger a refresh, and later removals here also change the caller's list.
     */
    fun setBookmarkedItems(items: MutableList<HomeContentItem>) {
        bookmarkedItems = items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookmarkedItemViewHolder {
        val binding = ListItemRelatedContentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BookmarkedItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return bookmarkedItems.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Click listeners read the holder's current adapter position, since later rows shift
        // after removeItem without being rebound.
        val item = bookmarkedItems[position]
        (holder as BookmarkedItemViewHolder).bindItem(item)
        holder.itemView.setPadding(0, 20, 10, 10)
        holder.itemView.setOnClickListener {
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                listener.onBookmarkedContentSelected(item, currentPosition)
            }
        }
        bindBookmarkButtonListener(holder, item, position)
    }

    fun bindBookmarkButtonListener(
        holder: BookmarkedItemViewHolder,
        item: HomeContentItem,
        position: Int
    ) {
        // The spinner turns on before the NO_POSITION check, so it also appears when a tap is
        // ignored.
        holder.itemView.findViewById<BookmarkWidgetComponent>(R.id.bookmark_button).setOnClickListener {
            holder.itemView.findViewById<BookmarkWidgetComponent>(R.id.bookmark_button)
                .setBookmarkSpinnerEnabled(true)
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                listener.onBookmarkButtonClicked(item, currentPosition)
            }
        }
    }


    fun updateBookmarkItem(objectId: Int, userHasBookmarked: Boolean) {
        // Only the first row whose objectId matches is updated. For example, with ids [4, 7, 7]
        // and objectId 7, only index 1 changes. An unknown id does nothing.
        val index = bookmarkedItems.indexOfFirst { it.objectId == objectId }
        if (index != -1) {
            bookmarkedItems[index].userHasBookmarked = userHasBookmarked
            notifyItemChanged(index)
        }
    }

    fun removeItem(index: Int) {
        // Indexes past the end are ignored. With 3 items, index 3 is skipped, while index 1
        // removes the second row and the later rows move up one place.
        if (bookmarkedItems.size > index) {
            bookmarkedItems.removeAt(index)
            notifyItemRemoved(index)
        }
    }
}
