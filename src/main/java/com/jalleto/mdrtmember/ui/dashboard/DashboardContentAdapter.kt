/*
 * Feeds one dashboard row of feed items into a RecyclerView, with layout and row count chosen by
 * the DashboardContentType fixed at construction. Item rows are DashboardContentViewHolder
 * instances whose image and body taps go to Listener. For meeting highlights and topic rows, one
 * extra row after the items is a footer whose button calls back into this adapter through
 * onActionClicked, which turns the tap into onViewMoreClicked or onViewTopicClicked. The footer is
 * recognised only by position == feedItems.size, so getItemCount, getItemViewType and
 * onBindViewHolder must agree on which types add that extra row.
 */
package com.jalleto.mdrtmember.ui.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.databinding.ListFeedItemBinding
import com.jalleto.mdrtmember.databinding.ListFeedItemViewMoreFooterBinding
import com.jalleto.mdrtmember.model.FeedItem
import com.jalleto.mdrtmember.model.Topic

/**
 * Also acts as the footer's listener, so footer taps pass through onActionClicked before reaching
 * Listener.
 */
class DashboardContentAdapter
constructor(
        private var feedItems: List<FeedItem>,
        var listener: Listener,
        private var dashboardContentType: DashboardContentType
)   : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DashboardContentFooterViewHolder.DashboardContentFooterListener {

    private val VIEW = 0
    private val VIEW_FOOTER = 1

    // Only the four-argument constructor sets this; with the primary constructor it stays null and
    // a TOPIC footer tap does nothing.
    private var topic: Topic? = null

    constructor(feedItems: List<FeedItem>, listener: Listener, dashboardContentType: DashboardContentType, topic: Topic?) :
            this(feedItems, listener, dashboardContentType) {
        this.topic = topic
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Every type outside the footer branch inflates an item row whatever the viewType. The
        // when has no else, so a new DashboardContentType constant needs a branch here before the
        // code compiles.
        return when (dashboardContentType) {
            DashboardContentType.TRENDING -> {
                val binding = ListFeedItemBinding.inflate(layoutInflater, parent, false)
                DashboardContentViewHolder(binding)
            }
            DashboardContentType.CONTINUE_WATCHTING -> {
                val binding = ListFeedItemBinding.inflate(layoutInflater, parent, false)
                DashboardContentViewHolder(binding)
            }
            DashboardContentType.RECENTLY_ADDED -> {
                val binding = ListFeedItemBinding.inflate(layoutInflater, parent, false)
                DashboardContentViewHolder(binding)
            }
            DashboardContentType.TOP_PICKS -> {
                val binding = ListFeedItemBinding.inflate(layoutInflater, parent, false)
                DashboardContentViewHolder(binding)
            }
            DashboardContentType.MEMBERS_LIKE_YOU -> {
                val binding = ListFeedItemBinding.inflate(layoutInflater, parent, false)
                DashboardContentViewHolder(binding)
            }
            DashboardContentType.TOT_POPULAR -> {
                val binding = ListFeedItemBinding.inflate(layoutInflater, parent, false)
                DashboardContentViewHolder(binding)
            }
            DashboardContentType.MEETING_HIGHLIGHTS, DashboardContentType.TOT_MEETING_HIGHLIGHTS, DashboardContentType.PRODUCTIVITY_ACTION_PLAN, DashboardContentType.TOPIC -> {
                // Only here does viewType matter: position feedItems.size gets the view-more
                // footer, and every other position gets the item layout.
                when (viewType) {
                    VIEW_FOOTER -> {
                        val footerBinding = ListFeedItemViewMoreFooterBinding.inflate(layoutInflater, parent, false)
                        DashboardContentFooterViewHolder(footerBinding)
                    }
                    else -> {
                        val binding = ListFeedItemBinding.inflate(layoutInflater, parent, false)
                        DashboardContentViewHolder(binding)
                    }
                }
            }
            DashboardContentType.THEME -> {
                val binding = ListFeedItemBinding.inflate(layoutInflater, parent, false)
                DashboardContentViewHolder(binding)
            }
            DashboardContentType.FEATURED -> {
                val binding = ListFeedItemBinding.inflate(layoutInflater, parent, false)
                DashboardContentViewHolder(binding)
            }
            DashboardContentType.OTHER, DashboardContentType.FAQ -> {
                val binding = ListFeedItemBinding.inflate(layoutInflater, parent, false)
                DashboardContentViewHolder(binding)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The slot just past the last item is the footer; with 3 items, position 3 is VIEW_FOOTER.
        // For types whose count leaves out the footer, that position is never asked for.
        return if (position == feedItems.size) {
            VIEW_FOOTER
        } else {
            VIEW
        }
    }

    override fun getItemCount(): Int {
        // MEETING_HIGHLIGHTS, TOT_MEETING_HIGHLIGHTS and TOPIC add one row for the footer, so 4
        // items give 5 rows. The plain list types show exactly the items. Every other type,
        // including PRODUCTIVITY_ACTION_PLAN, THEME and FAQ, shows no rows.
        return when (dashboardContentType) {
            DashboardContentType.MEETING_HIGHLIGHTS, DashboardContentType.TOT_MEETING_HIGHLIGHTS,
                DashboardContentType.TOPIC -> {
                feedItems.size + 1
            }
            DashboardContentType.TRENDING, DashboardContentType.CONTINUE_WATCHTING, DashboardContentType.RECENTLY_ADDED,
                DashboardContentType.TOP_PICKS, DashboardContentType.MEMBERS_LIKE_YOU, DashboardContentType.TOT_POPULAR,
                DashboardContentType.FEATURED, DashboardContentType.OTHER -> {
                feedItems.size
            }
            else -> {
                0
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any position short of feedItems.size is cast to the item holder, which holds because
        // onCreateViewHolder gives that holder for every non-footer view type.
        if (position != feedItems.size) {
            (holder as DashboardContentViewHolder).bindTrendingItem(feedItems[position], dashboardContentType)
            // Image taps go to onImageClicked and taps elsewhere on the row go to onInfoClicked,
            // each with the item and the position captured at bind time.
            holder.itemView.findViewById<ImageView>(R.id.feed_item_image).setOnClickListener {
                listener.onImageClicked(feedItems[position], position, dashboardContentType)
            }
            holder.itemView.setOnClickListener {
                listener.onInfoClicked(feedItems[position], position, dashboardContentType)
            }
        } else {
            (holder as DashboardContentFooterViewHolder).bindFooter(dashboardContentType, this@DashboardContentAdapter)
        }
    }

    interface Listener {
        fun onImageClicked(feedItem: FeedItem, position: Int, dashboardContentType: DashboardContentType)
        fun onInfoClicked(feedItem: FeedItem, position: Int, dashboardContentType: DashboardContentType)
        fun onViewTopicClicked(topic: Topic)
        fun onViewMoreClicked(contentType: DashboardContentType)
    }

    // Receives the footer button tap. TOPIC reports the stored topic only when one was given, and
    // every other type is ignored.
    override fun onActionClicked(dashboardContentType: DashboardContentType) {
        when (dashboardContentType) {
            DashboardContentType.MEETING_HIGHLIGHTS, DashboardContentType.TOT_MEETING_HIGHLIGHTS -> {
                listener.onViewMoreClicked(dashboardContentType)
            }
            DashboardContentType.TOPIC -> {
                topic?.let { listener.onViewTopicClicked(it) }
            }
            else -> {
            }
        }
    }
}
