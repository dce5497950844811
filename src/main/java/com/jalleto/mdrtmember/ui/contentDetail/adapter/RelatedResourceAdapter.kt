/*
 * Lists related FeedItems with row and bookmark click handling, and refreshes single rows after a
 * change. The caller reports a result through updateItem, which replaces the stored item and
 * notifies the row. For bookmark-only changes it sends a ["bookmark", item] payload, and the
 * three-argument onBindViewHolder rebinds just the bookmark button. Otherwise the whole row is
 * rebound.
 */
package com.jalleto.mdrtmember.ui.contentDetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.model.FeedItem
import com.jalleto.mdrtmember.ui.contentDetail.viewHolder.RelatedContentViewHolder

class RelatedResourceAdapter(private val relatedItems: MutableList<FeedItem>?, private val listener: RelatedContentListener) : RecyclerView.Adapter<RelatedContentViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelatedContentViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.list_item_related_content, parent, false)
        ButterKnife.bind(this, itemView)
        return RelatedContentViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RelatedContentViewHolder, position: Int) {
        // relatedItems must be non-null whenever rows are bound or counted; the !! here and in
        // getItemCount throws otherwise.
        val item = relatedItems!![position]
        holder.bindContentItem(item)

        // The position captured at bind time is passed back, so callers can hand it to updateItem.
        holder.itemView.setOnClickListener { listener.onRelatedContentSelected(item, position) }
        bindBookmarkButtonListener(holder, item, position)
    }

    private fun bindBookmarkButtonListener(holder: RelatedContentViewHolder, item: FeedItem, position: Int) {
        // The spinner is switched on before the listener runs, so the tap shows progress at once.
        holder.bookmarkButton?.setOnClickListener {
            holder.bookmarkButton?.setBookmarkSpinnerEnabled(true)
            listener.onRelatedContentBookmarkSelected(item, position)
        }
    }

    /**
     * Partial bind: only the first payload is read, as a list of a type tag and a FeedItem. Only
     * the "bookmark" tag is handled, and it rebinds the button and its click handler. An empty
     * payload list falls back to the full bind.
     */
    override fun onBindViewHolder(holder: RelatedContentViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            val metadata = payloads[0] as List<*>
            val type = metadata[0] as String

            if (type == "bookmark") {
                val item = metadata[1] as FeedItem
                holder.bindBookmarkButton(item)
                bindBookmarkButtonListener(holder, item, position)
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun getItemCount(): Int {
        return relatedItems!!.size
    }

    interface RelatedContentListener {
        fun onRelatedContentSelected(feedItem: FeedItem, position: Int)
        fun onRelatedContentBookmarkSelected(feedItem: FeedItem, position: Int)
    }

    /**
     * Does nothing when the list is null or position is not below its size. For example,
     * updateItem(item, 2, true) stores item at index 2 and calls notifyItemChanged(2, ["bookmark",
     * item]).
     */
    fun updateItem(feedItem: FeedItem, position: Int, isBookmarkOnly: Boolean) {
        if (relatedItems != null && relatedItems.size > position) {
            relatedItems.set(position, feedItem)
            if (isBookmarkOnly) {
                val payload = ArrayList<Any>()
                payload.add("bookmark")
                payload.add(feedItem)

                notifyItemChanged(position, payload)
            } else {
                notifyItemChanged(position)
            }
        }
    }
}
