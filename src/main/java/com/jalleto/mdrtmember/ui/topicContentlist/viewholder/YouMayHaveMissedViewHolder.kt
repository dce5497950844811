/*
 * Shows a horizontal, nested list of feed items inside a single row of the topic content list.
 * Binding stores the topic listener, then gives the inner RecyclerView a horizontal
 * LinearLayoutManager and a new DashboardContentAdapter whose clicks come back to this holder. The
 * holder turns those dashboard callbacks into topic-list calls: info taps and taps on text images
 * open the item, other image taps start playback, and topic and view-more taps are ignored.
 */
package com.jalleto.mdrtmember.ui.topicContentlist.viewholder

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.model.FeedItem
import com.jalleto.mdrtmember.model.Topic
import com.jalleto.mdrtmember.model.enums.ContentType
import com.jalleto.mdrtmember.ui.dashboard.DashboardContentAdapter
import com.jalleto.mdrtmember.ui.dashboard.DashboardContentType
import com.jalleto.mdrtmember.ui.topicContentlist.TopicContentListAdapter
import com.jalleto.mdrtmember.ui.topicContentlist.model.TopicContentItem
import com.jalleto.mdrtmember.ui.topicContentlist.model.YouMayHaveMissedCollection

class YouMayHaveMissedViewHolder(itemView: View): RecyclerView.ViewHolder(itemView), DashboardContentAdapter.Listener {

    /**
     * Null until the first bind, so any callback before then does nothing through the safe calls.
     * It is replaced on every bind.
     */
    private var listener: TopicContentListAdapter.Listener? = null

    /**
     * Binds You May Have Missed collection item
     * @param collection the collection
     * @param listener activity listener
     */
    fun bindYouMayHaveMissedItems(collection: YouMayHaveMissedCollection, listener: TopicContentListAdapter.Listener) {
        this.listener = listener
        itemView.findViewById<RecyclerView>(R.id.rvYouMayHaveMissed).layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        // A fresh adapter is built on every bind, so the inner list always shows the current
        // collection's items.
        itemView.findViewById<RecyclerView>(R.id.rvYouMayHaveMissed).adapter = DashboardContentAdapter(collection.feedItems as MutableList<FeedItem>, this, DashboardContentType.OTHER)
    }

    //DashboardContentAdapter.Listener
    override fun onViewTopicClicked(topic: Topic) {}
    /**
     * Ignored in this list, along with topic clicks.
     */
    override fun onViewMoreClicked(contentType: DashboardContentType) {}
    override fun onInfoClicked(feedItem: FeedItem, position: Int, dashboardContentType: DashboardContentType) {
        listener?.onTaggedItemClicked(feedItem as TopicContentItem, position)
    }
    /**
     * Only TEXT items open as tagged items. Every other content type, including null, goes to
     * playback.
     */
    override fun onImageClicked(feedItem: FeedItem, position: Int, dashboardContentType: DashboardContentType) {
        //Text
        if (feedItem.contentType == ContentType.TEXT) {
            listener?.onTaggedItemClicked(feedItem as TopicContentItem, position)
        }
        //Video or Audio
        else { listener?.onPlayButtonClicked(feedItem as TopicContentItem) }
    }
}
