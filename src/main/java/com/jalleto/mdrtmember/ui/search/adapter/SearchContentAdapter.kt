/*
 * Shows search result feed items in a list and sends row taps and bookmark taps to a listener. A
 * bookmark change comes back through updateItem or findAndUpdateItemBookmark. Both swap the item
 * in the adapter's list and notify with a tagged payload, so only the bookmark button is rebound
 * instead of the whole row.
 */
package com.jalleto.mdrtmember.ui.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.model.FeedItem

class SearchContentAdapter(private val feedItems: MutableList<FeedItem>?, private val listener: SearchContentListener) : RecyclerView.Adapter<SearchContentViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchContentViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_search_content, parent, false)
    return object : SearchContentViewHolder(view) {}
  }

  override fun onBindViewHolder(holder: SearchContentViewHolder, position: Int) {
    holder.bindFeedItem(feedItems!![position])

    // The item is read at the holder's current layout position when tapped, while the reported
    // position is the one captured at bind time.
    holder.itemView.setOnClickListener { listener.onContentClicked(feedItems[holder.layoutPosition], position) }

    bindBookmarkButtonListener(holder, feedItems[position], position)
  }

  override fun onBindViewHolder(holder: SearchContentViewHolder, position: Int,
                                payloads: MutableList<Any>) {
    if (payloads.isNotEmpty()) {
      // Only the first payload is read, and it must be a list holding the tag "bookmark" and then
      // a FeedItem, as built in updateItem.
      val viewType = (payloads[0] as List<*>)[0] as String
      if (viewType == "bookmark") {
        val feedItem = (payloads[0] as List<*>)[1] as FeedItem
        holder.bindBookmarkButton(feedItem)
        bindBookmarkButtonListener(holder, feedItem, position)
      }
    } else {
      // With no payload, the base adapter falls through to the full two-argument bind.
      super.onBindViewHolder(holder, position, payloads)
    }
  }

  override fun getItemCount() = feedItems!!.size

  fun updateItem(feedItem: FeedItem, position: Int, isBookmarkOnly: Boolean) {
    // A null list or an out-of-range position is ignored, and nothing is notified.
    if (feedItems != null && feedItems.size > position) {
      feedItems[position] = feedItem
      if (isBookmarkOnly) {
        val payload = ArrayList<Any?>()
        payload.add("bookmark")
        payload.add(feedItem)
        notifyItemChanged(position, payload)
      } else {
        notifyItemChanged(position)
      }
    }
  }

  interface SearchContentListener {
    fun onContentClicked(feedItem: FeedItem, position: Int)
    fun onBookmarkClicked(feedItem: FeedItem, position: Int)
  }

  fun findAndUpdateItemBookmark(feedItem: FeedItem) {
    var index = 0
    for (item in feedItems!!) {
      if (item.id == feedItem.id) {
        updateItem(feedItem, index, true)
        break
      }
      index++
    }
  }

  fun bindBookmarkButtonListener(holder: SearchContentViewHolder, item: FeedItem, position: Int) {
    holder.bookmarkButton?.setOnClickListener {
      holder.bookmarkButton?.setBookmarkSpinnerEnabled(true)
      listener.onBookmarkClicked(item, position)
    }
  }
}
