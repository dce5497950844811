/*
 * Lays out a theme feed as one header row, then the feed items, then one footer row, so adapter
 * position p shows feedItems[p - 1]. The header and footer bind from themeData, and the items bind
 * from feedItems, a list read from themeData.themeContents at construction and edited in place by
 * updateItem and updateBookmarkIcon. updateItem also shifts the theme's clap total by the item's
 * change and refreshes the header. updateBookmarkIcon sends a bookmark payload that the
 * payload-aware onBindViewHolder turns into a rebind of only the bookmark button.
 */
package com.jalleto.mdrtmember.ui.themeFeed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.model.FeedItem
import com.jalleto.mdrtmember.model.Topic
import com.jalleto.mdrtmember.model.User
import com.jalleto.mdrtmember.ui.themeChooser.ThemeHeaderViewHolder
import com.jalleto.mdrtmember.ui.themeFeed.model.ThemeDataResponse
import com.jalleto.mdrtmember.ui.themeFeed.viewholder.ThemeFeedFooterViewHolder
import com.jalleto.mdrtmember.ui.themeFeed.viewholder.ThemeFeedItemViewHolder

class ThemeFeedAdapter(private var themeData: ThemeDataResponse, private val themeFeedListener: Listener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val feedItems: MutableList<FeedItem>? = themeData.themeContents

    // ~ Instance Methods ==============================================================================================

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == ViewType.Header.id) {
            val view = inflater.inflate(R.layout.viewholder_theme_feed_header, parent, false)
            ButterKnife.bind(this, view)
            ThemeHeaderViewHolder(view)
        } else if (viewType == ViewType.Footer.id) {
            val view = inflater.inflate(R.layout.viewholder_theme_feed_footer, parent, false)
            ButterKnife.bind(this, view)
            ThemeFeedFooterViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.viewholder_theme_feed_item, parent, false)
            ButterKnife.bind(this, view)
            ThemeFeedItemViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ThemeFeedItemViewHolder) {
            // Subtracts one because position 0 is the header; for example, position 1 shows
            // feedItems[0].
            val feedItem = feedItems!![position - 1]
            holder.bindFeedItem(feedItem)

            holder.itemView.setOnClickListener {
                // Reports the bind-time adapter position, which counts the header row.
                themeFeedListener.onCardClicked(feedItem, position)
            }
            bindBookmarkButtonListener(holder, feedItem, position)

        } else if (holder is ThemeHeaderViewHolder) {
            holder.bindThemeData(themeData)
        } else if (holder is ThemeFeedFooterViewHolder) {
            holder.bindFooterData(themeData, themeFeedListener)
        }
    }

    fun bindBookmarkButtonListener(holder: ThemeFeedItemViewHolder, feedItem: FeedItem?, position: Int) {
        holder.bookmarkButton?.setOnClickListener {
            feedItem?.let {
                themeFeedListener.onBookmarkClicked(it, position)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            // Expects the first payload to be a list whose first element is a tag string and, for
            // "bookmark", whose second element is the FeedItem, as built by updateBookmarkIcon;
            // any other tag is ignored.
            val feedItem = (payloads[0] as List<*>)[0] as String
            when (feedItem) {
                "bookmark" -> {
                    val data = (payloads[0] as List<*>)[1] as FeedItem
                    (holder as ThemeFeedItemViewHolder).bindBookmarkButton(data)
                    bindBookmarkButtonListener(holder, data, position)
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun getItemCount(): Int {
        // With no list nothing is shown, not even the header or footer; an empty list still yields
        // 2 rows, the header and the footer.
        return if (feedItems == null) 0 else feedItems.size + 2
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> ViewType.Header.id
            // Checked after position 0, so with only a header and footer the count is 2 and
            // position 1 becomes the footer.
            itemCount - 1 -> ViewType.Footer.id
            else -> ViewType.Item.id
        }
    }

    fun updateItem(feedItem: FeedItem, index: Int) {
        // index is an adapter position, so index - 1 must be below the list size; for example,
        // with 3 items index 3 maps to slot 2.
        if (null != feedItems && feedItems.size > index - 1) {
            val oldFeedItem = feedItems[index - 1]
            // Example: the old item has 3 personal claps and the new one has 5, so a delta of 2 is
            // added to the theme total shown in the header.
            val delta = feedItem.personalClapsTotal - oldFeedItem.personalClapsTotal
            themeData.personalClapsTotal += delta
            notifyItemChanged(0)

            feedItems[index - 1] = feedItem
            notifyItemChanged(index)
        }
    }

    fun updateBookmarkIcon(feedItem: FeedItem, position: Int) {
        // Same bounds as updateItem: position <= size means slot position - 1 exists.
        if (position <= feedItems!!.size) {
            feedItems[position - 1] = feedItem
            val payload = ArrayList<Any>()
            payload.add("bookmark")
            payload.add(feedItem)
            notifyItemChanged(position, payload)
        }
    }

    /**
     * Only replaces the data the header and footer bind from on their next bind; nothing is
     * redrawn here.
     */
    fun updateTheme(themeData: ThemeDataResponse) {
        this@ThemeFeedAdapter.themeData = themeData

    }

    // ~ Enums =========================================================================================================

    private enum class ViewType constructor(val id: Int) {
        Header(0), Item(1), Footer(2)
    }

    // ~ Inner Classes =================================================================================================

    interface Listener {
        fun onCardClicked(feedItem: FeedItem, position: Int)
        fun onTagClicked(tag: Topic)
        fun onUserClicked(user: User)
        fun onBackToTopClicked()
        fun onBrowseTrendingClicked()
        fun onBookmarkClicked(feedItem: FeedItem, position: Int)
    }
}
