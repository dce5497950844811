/*
 * Supplies the items of one dashboard row to a RecyclerView. The row's DashboardContentType is
 * fixed at construction and decides both the item count and whether a trailing footer is shown.
 * Items are bound by HomeContentViewHolder, and the footer by DashboardContentFooterViewHolder,
 * which is handed this adapter and reports back through onActionClicked. Taps are forwarded to the
 * Listener, and the optional topic from the secondary constructor is used only when the footer of
 * a TOPIC row is tapped.
 */
package com.jalleto.mdrtmember.ui.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.databinding.ListFeedItemBinding
import com.jalleto.mdrtmember.databinding.ListFeedItemViewMoreFooterBinding
import com.jalleto.mdrtmember.model.Topic
import com.jalleto.mdrtmember.ui.dashboard.DashboardContentType.*
import com.jalleto.mdrtmember.ui.dashboard.model.HomeContentItem

class HomeContentRowAdapter(private var homeContent: List<HomeContentItem>, var listener: Listener, private val dashboardContentType: DashboardContentType) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DashboardContentFooterViewHolder.DashboardContentFooterListener {
    /**
     * Assigned only through the secondary constructor; while it is null, the TOPIC footer action
     * does nothing.
     */
    private var topic: Topic? = null
    constructor(homeContent: List<HomeContentItem>, listener: Listener, dashboardContentType: DashboardContentType, topic: Topic?) : this(homeContent, listener, dashboardContentType) {
        this.topic = topic
    }

    interface Listener {
        fun onImageClicked(homeContentItem: HomeContentItem, position: Int, dashboardContentType: DashboardContentType)
        fun onInfoClicked(homeContentItem: HomeContentItem, position: Int, dashboardContentType: DashboardContentType)
        fun onViewMoreClicked(contentType: DashboardContentType)
        fun onViewTopicClicked(topic: Topic)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when(dashboardContentType) {
            TRENDING, CONTINUE_WATCHTING, RECENTLY_ADDED, TOP_PICKS, MEMBERS_LIKE_YOU, TOT_POPULAR, FEATURED,
            THEME, OTHER, FAQ -> {
                val binding = ListFeedItemBinding.inflate(inflater, parent, false)
                HomeContentViewHolder(binding)
            }
            PRODUCTIVITY_ACTION_PLAN, MEETING_HIGHLIGHTS, TOT_MEETING_HIGHLIGHTS, TOPIC -> {
                when(viewType) {
                    1 -> {
                        val binding = ListFeedItemViewMoreFooterBinding.inflate(inflater, parent, false)
                        DashboardContentFooterViewHolder(binding)
                    }
                    else -> {
                        val binding = ListFeedItemBinding.inflate(inflater, parent, false)
                        HomeContentViewHolder(binding)
                    }
                }
            }
        }
    }

    // The position right after the last item holds the "view more" footer (type 1)
    override fun getItemViewType(position: Int): Int = when (position) {
        homeContent.size -> 1
        else -> 0
    }

    /**
     * Footer types report one extra slot. With 3 items, a MEETING_HIGHLIGHTS row counts 4:
     * positions 0 to 2 bind items and position 3 binds the footer. A TRENDING row with 3 items
     * counts 3 and never asks for position 3. THEME and FAQ fall to else and report 0 items, even
     * though onCreateViewHolder has a branch for them.
     */
    override fun getItemCount(): Int = when(dashboardContentType) {
        TRENDING, CONTINUE_WATCHTING, RECENTLY_ADDED, TOP_PICKS, MEMBERS_LIKE_YOU, TOT_POPULAR, FEATURED,
        OTHER -> homeContent.size
        PRODUCTIVITY_ACTION_PLAN, MEETING_HIGHLIGHTS, TOT_MEETING_HIGHLIGHTS, TOPIC -> (homeContent.size + 1)
        else -> 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
         when(position) {
             // The cast holds because position homeContent.size only exists for footer types,
             // where onCreateViewHolder built a footer holder for view type 1.
             homeContent.size -> {
                 val footerViewHolder = holder as DashboardContentFooterViewHolder
                 footerViewHolder.bindFooter(dashboardContentType, this)
            }
            else -> {
                val viewHolder = holder as HomeContentViewHolder
                viewHolder.bindTrendingItem(homeContent[position], dashboardContentType)
                // These listeners capture the position from this bind, so a tap reports the item
                // and index as of the last bind. The image has its own listener and takes its own
                // taps: tapping the image reports onImageClicked, and tapping elsewhere on the row
                // reports onInfoClicked.
                holder.itemView.findViewById<ImageView>(R.id.feed_item_image).setOnClickListener {
                    listener.onImageClicked(homeContent[position], position, dashboardContentType)
                }

                holder.itemView.setOnClickListener {
                    listener.onInfoClicked(homeContent[position], position, dashboardContentType)
                }
            }
        }
    }

    override fun onActionClicked(dashboardContentType: DashboardContentType) {
        // Switches on the type passed back by the footer rather than on the field. Types without a
        // footer action, including any not listed here, do nothing.
        when(dashboardContentType) {
            PRODUCTIVITY_ACTION_PLAN, MEETING_HIGHLIGHTS, TOT_MEETING_HIGHLIGHTS -> {
                listener.onViewMoreClicked(dashboardContentType)
            }
            TOPIC -> {
                topic?.let {
                    listener.onViewTopicClicked(it)
                }
            }
            else -> {}
        }
    }
}
