/*
 * Shows feed items followed by one extra footer row whose button asks for all items of the
 * past-meeting type given at construction. getItemCount adds the footer slot, getItemViewType
 * marks the last position as type 1, onCreateViewHolder picks the layout from that type, and
 * onBindViewHolder either fills a feed-item row or wires the footer button. Both row taps and the
 * footer button are reported through MenuMeetingsFeedItemsListener, and the adapter keeps no state
 * beyond its three constructor values.
 */
package com.jalleto.mdrtmember.ui.menu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import carbon.widget.Button

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.model.FeedItem
import com.jalleto.mdrtmember.model.enums.ContentType

class MenuMeetingsFeedItemsAdapter(
        private val feedItems: List<FeedItem>,
        private val pastMeetingType: String,
        private val listener: MenuMeetingsFeedItemsListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return feedItems.size + 1 // List is longer by one for More button
    }

    override fun getItemViewType(position: Int): Int {
        // Example: with 3 feed items, positions 0 to 2 are type 0 and position 3 is the footer;
        // with an empty list the footer at position 0 is the only row.
        return if(position == feedItems.size) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Any view type other than 0 gets the footer layout, so this check must stay in step with
        // getItemViewType.
        return if(viewType == 0) {
            val view = inflater.inflate(R.layout.list_feed_item, parent, false)
            MenuMeetingsFeedItemViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.list_feed_item_view_more_footer, parent, false)
            MenuMeetingsFooterViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's class picks the branch, and the cast below holds because onCreateViewHolder
        // builds only these two holder classes.
        if(holder is MenuMeetingsFeedItemViewHolder) {
            holder.bindView(feedItems[position])
            // The tap reports the item at the position this row was bound to.
            holder.itemView.setOnClickListener { listener.onItemClicked(feedItems[position]) }
        }
        else {
            (holder as MenuMeetingsFooterViewHolder).itemView.findViewById<Button>(R.id.viewMoreButton)
                .setOnClickListener { listener.onViewAllClicked(pastMeetingType) }
        }
    }

    class MenuMeetingsFeedItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindView(feedItem: FeedItem) {
            // Glide loads the small image center-cropped into the row and cross-fades it in.
            Glide.with(itemView.context)
                .load(feedItem.mobileSmallImageUrl)
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(itemView.findViewById<ImageView>(R.id.feed_item_image))

            // A null type, or one that matches no known content type, clears the icon and hides
            // the play button.
            setupContentIcon(feedItem.type)

            itemView.findViewById<TextView>(R.id.feed_item_title).text = feedItem.title
            itemView.findViewById<TextView>(R.id.feed_item_time).text = feedItem.duration

            // A viewed item shows the viewed label in place of the duration; INVISIBLE rather than
            // GONE keeps the space of both labels in the layout.
            if(feedItem.isViewed) {
                itemView.findViewById<TextView>(R.id.feed_item_viewed).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.feed_item_time).visibility = View.INVISIBLE
            } else {
                itemView.findViewById<TextView>(R.id.feed_item_viewed).visibility = View.INVISIBLE
                itemView.findViewById<TextView>(R.id.feed_item_time).visibility = View.VISIBLE
            }

            // The meeting-type label is hidden on every row of this list.
            itemView.findViewById<TextView>(R.id.feed_item_meeting_type).visibility = View.GONE
        }

        /**
         * Compares the raw type string with each ContentType's type and sets the time label's left
         * drawable and the play icon: text gets the read icon and no play icon, audio the listen
         * icon and video the small play icon, both with the play icon shown.
         */
        private fun setupContentIcon(type: String?) {
            if(type == ContentType.TEXT.type) {
                // The ?. call skips this step when the layout has no play icon view.
                itemView.findViewById<ImageView?>(R.id.feed_item_play_icon)?.visibility = View.GONE
                itemView.findViewById<TextView>(R.id.feed_item_time)
                    .setCompoundDrawablesWithIntrinsicBounds(R.drawable.read_icon, 0, 0, 0)
            } else if(type == ContentType.AUDIO.type) {
                itemView.findViewById<ImageView>(R.id.feed_item_play_icon)?.visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.feed_item_time)
                    .setCompoundDrawablesWithIntrinsicBounds(R.drawable.listen_icon, 0, 0, 0)
            } else if(type == ContentType.VIDEO.type) {
                itemView.findViewById<ImageView>(R.id.feed_item_play_icon)?.visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.feed_item_time)
                    .setCompoundDrawablesWithIntrinsicBounds(R.drawable.small_play_icon, 0, 0, 0)
            } else {
                itemView.findViewById<ImageView?>(R.id.feed_item_play_icon)?.visibility = View.GONE
                itemView.findViewById<TextView>(R.id.feed_item_time)
                    .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }
    }

    /**
     * Holds no fields; the footer's button is looked up in onBindViewHolder.
     */
    class MenuMeetingsFooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * onViewAllClicked receives the adapter's pastMeetingType, and onItemClicked receives the
     * tapped feed item.
     */
    interface MenuMeetingsFeedItemsListener {
        fun onViewAllClicked(type: String)
        fun onItemClicked(feedItem: FeedItem)
    }
}
