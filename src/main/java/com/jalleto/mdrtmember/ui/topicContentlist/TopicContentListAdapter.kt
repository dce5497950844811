/*
 * Feeds a RecyclerView with one topic's mixed list: a guides collection, feed items, "you may have
 * missed" collections and similar-topic rows. getItemViewType turns each item's type and position
 * into one of seven view type constants. onCreateViewHolder picks a layout and holder for that
 * type, and onBindViewHolder casts both item and holder to match, so all three must agree. Clicks
 * and bookmark taps go to Listener and GuidesListListener. The update methods change the shared
 * topicContentItems list in place, then notify the changed row so it rebinds.
 */
package com.jalleto.mdrtmember.ui.topicContentlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.model.FeedItem
import com.jalleto.mdrtmember.model.Topic
import com.jalleto.mdrtmember.ui.guides.adapter.GuidesListListener
import com.jalleto.mdrtmember.ui.guides.model.Guide
import com.jalleto.mdrtmember.ui.profile.tabs.clapped.ResourceViewHolder
import com.jalleto.mdrtmember.ui.topicContentlist.model.GuideCollection
import com.jalleto.mdrtmember.ui.topicContentlist.model.SimilarTopicCollection
import com.jalleto.mdrtmember.ui.topicContentlist.model.TopicContentItem
import com.jalleto.mdrtmember.ui.topicContentlist.model.YouMayHaveMissedCollection
import com.jalleto.mdrtmember.ui.topicContentlist.viewholder.SimilarTopicsViewHolder
import com.jalleto.mdrtmember.ui.topicContentlist.viewholder.TopicGuidesViewHolder
import com.jalleto.mdrtmember.ui.topicContentlist.viewholder.TopicMoreContentViewHolder
import com.jalleto.mdrtmember.ui.topicContentlist.viewholder.TopicTopContentViewHolder
import com.jalleto.mdrtmember.ui.topicContentlist.viewholder.YouMayHaveMissedViewHolder

/**
 * topicContentItems is stored as passed, so edits by the caller or by the update methods here
 * change what the adapter shows. Every member except updateItem dereferences it with !!, so it
 * must be non-null.
 */
class TopicContentListAdapter(
    private val topic: Topic,
    private val topicContentItems: MutableList<TopicContentItem?>?,
    private val listener: Listener,
    private val guidesListListener: GuidesListListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {

            GUIDES -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_topic_guides_list_item, parent, false)
                ButterKnife.bind(this, view)
                TopicGuidesViewHolder(view)
            }

            TOP_CONTENT -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_topic_top_content, parent, false)
                ButterKnife.bind(this, view)
                TopicTopContentViewHolder(view)
            }

            // Both "more" types share one layout and holder; the header is only switched on or off
            // at bind time.
            MORE_CONTENT_WITH_HEADER, MORE_CONTENT -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_topic_more, parent, false)
                ButterKnife.bind(this, view)
                TopicMoreContentViewHolder(view)
            }

            YOU_MAY_HAVE_MISSED -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_you_may_have_missed, parent, false)
                ButterKnife.bind(this, view)
                YouMayHaveMissedViewHolder(view)
            }

            SIMILAR_TOPICS -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_topic_similar, parent, false)
                ButterKnife.bind(this, view)
                SimilarTopicsViewHolder(view)
            }

            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_theme_content, parent, false)
                ButterKnife.bind(this, view)
                ResourceViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast below assumes getItemViewType derived the holder's type from this same item; a
        // mismatch throws ClassCastException.
        val topicContentItem: TopicContentItem? = topicContentItems!![position]
        when (holder.itemViewType) {

            GUIDES -> (holder as TopicGuidesViewHolder).bindGuides(
                topicContentItem as GuideCollection,
                guidesListListener
            )

            TOP_CONTENT -> {
                (holder as TopicTopContentViewHolder).bindTopContentItem(
                    topicContentItem as FeedItem, listener,
                )
                // Listeners are set again on every bind because holders are recycled across rows,
                // and each lambda keeps the position it was bound at.
                holder.itemView.setOnClickListener { v ->
                    listener.onTaggedItemClicked(
                        topicContentItem, position
                    )
                }
            }
            // The true flag asks the holder to show the section header; MORE_CONTENT passes false.
            MORE_CONTENT_WITH_HEADER -> {
                (holder as TopicMoreContentViewHolder).bindTopicMoreItem(
                    topic, topicContentItem as FeedItem, listener, true
                )
                holder.itemView.setOnClickListener { v ->
                    listener.onTaggedItemClicked(
                        topicContentItem, position
                    )
                }
                holder.bookmarkButton.setOnClickListener { v ->
                    listener.onBookmarkClicked(topicContentItem)
                }
            }

            MORE_CONTENT -> {
                (holder as TopicMoreContentViewHolder).bindTopicMoreItem(
                    topic, topicContentItem as FeedItem, listener, false
                )
                holder.itemView.setOnClickListener { v ->
                    listener.onTaggedItemClicked(
                        topicContentItem, position
                    )
                }
                holder.bookmarkButton.setOnClickListener {
                    listener.onBookmarkClicked(topicContentItem)
                }
            }

            YOU_MAY_HAVE_MISSED -> (holder as YouMayHaveMissedViewHolder).bindYouMayHaveMissedItems(
                topicContentItem as YouMayHaveMissedCollection,
                listener,
            )

            SIMILAR_TOPICS -> (holder as SimilarTopicsViewHolder).bindSimilarTopics(
                topic, topicContentItem as SimilarTopicCollection, listener,
            )

            CONTENT -> {
                (holder as ResourceViewHolder).bindThemeContentItem(
                    topicContentItem as FeedItem, false
                )
                holder.itemView.setOnClickListener {
                    listener.onTaggedItemClicked(
                        topicContentItem, position
                    )
                }
                // This reuses the helper that the bookmark payload path also calls, so both paths
                // wire the button the same way.
                bindBookmarkButtonListener(holder, topicContentItem as FeedItem)
            }
        }
    }

    /**
     * The listener reports the feedItem it was given rather than re-reading the list, so after a
     * payload bind it holds the payload's item.
     */
    fun bindBookmarkButtonListener(holder: ResourceViewHolder, feedItem: FeedItem?) {
        holder.bookmarkButton!!.setOnClickListener {
            listener.onBookmarkClicked(
                feedItem
            )
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>
    ) {
        // viewType is true for non-CONTENT rows, so only CONTENT rows with a payload take the
        // partial path. Every other row, and any empty payload, falls through to super, which does
        // a full bind.
        val viewType = holder.itemViewType != CONTENT
        if (payloads.isNotEmpty() && !viewType) {
            // Only payloads[0] is read, and it must be a list: a String tag first, then, for
            // "bookmark", the updated FeedItem. An unknown tag does nothing and triggers no full
            // rebind.
            val list: List<*> = payloads[0] as List<*>
            when (list[0] as String) {
                "bookmark" -> {
                    val feedItem = list[1] as FeedItem
                    val resourceHolder = holder as ResourceViewHolder
                    resourceHolder.bindBookmarkButton(feedItem)
                    bindBookmarkButtonListener(resourceHolder, feedItem)
                }
            }
        } else super.onBindViewHolder(holder, position, payloads)
    }

    override fun getItemViewType(position: Int): Int {
        // A null item or a null itemType counts as CONTENT. Any other type's ordinal is returned
        // directly as the view type, so the enum ordinals must line up with GUIDES, CONTENT,
        // YOU_MAY_HAVE_MISSED and SIMILAR_TOPICS.
        return when (val ordinal = if (topicContentItems!![position] == null || topicContentItems[position]!!.itemType == null) TopicContentItem.ItemType.CONTENT.ordinal else topicContentItems[position]!!.itemType!!.ordinal) {
            CONTENT -> {
                // Content rows are refined by position. With a guides collection first, position 1
                // is TOP_CONTENT, 2 to 4 stay CONTENT, and 5 starts the "more" section with a
                // header. A later row gets a header again only when the row above it is a
                // similar-topics or you-may-have-missed row.
                if (topicContentItems[0] is GuideCollection) {
                    if (position == 0) {
                        GUIDES
                    } else if (position == 1) {
                        TOP_CONTENT
                    } else if (position >= 5) {
                        if (position != 5 && topicContentItems[position - 1]?.itemType != TopicContentItem.ItemType.SIMILAR_TOPICS && topicContentItems[position - 1]?.itemType != TopicContentItem.ItemType.YOU_MAY_HAVE_MISSED) MORE_CONTENT else MORE_CONTENT_WITH_HEADER
                    } else {
                        CONTENT
                    }
                } else {
                    // Without guides every threshold moves down by one. Example: [c0, c1, c2, c3,
                    // c4, missed, c6] gives TOP_CONTENT, three CONTENT, MORE_CONTENT_WITH_HEADER,
                    // YOU_MAY_HAVE_MISSED, then MORE_CONTENT_WITH_HEADER for c6.
                    if (position == 0) {
                        TOP_CONTENT
                    } else {
                        if (position >= 4) {
                            return if (position != 4 && topicContentItems[position - 1]!!.itemType != TopicContentItem.ItemType.SIMILAR_TOPICS && topicContentItems[position - 1]!!.itemType != TopicContentItem.ItemType.YOU_MAY_HAVE_MISSED) MORE_CONTENT else MORE_CONTENT_WITH_HEADER
                        }
                        CONTENT
                    }
                }
            }

            else -> ordinal
        }
    }

    override fun getItemCount(): Int {
        return topicContentItems!!.size
    }

    /**
     * This replaces the row object and triggers a full rebind with no payload. A null list or an
     * index at or past the end is ignored.
     */
    fun updateItem(feedItem: FeedItem?, index: Int) {
        if (topicContentItems != null && topicContentItems.size > index) {
            topicContentItems[index] = feedItem
            notifyItemChanged(index)
        }
    }

    /**
     * Walks every row with a running index, so every row with a matching id is updated, not only
     * the first. CONTENT rows are swapped for feedItem, and you-may-have-missed collections are
     * searched inside.
     */
    fun findAndUpdateItemBookmark(feedItem: FeedItem) {
        var i = 0
        for (item in topicContentItems!!) {
            if (item!!.itemType == TopicContentItem.ItemType.CONTENT) {
                if ((item as FeedItem).id == feedItem.id) {
                    updateItem(feedItem, i)
                }
            } else {
                if (item.itemType == TopicContentItem.ItemType.YOU_MAY_HAVE_MISSED) {
                    findAndUpdateYouMayHaveMissedItem(
                        item as YouMayHaveMissedCollection, feedItem, i
                    )
                }
            }
            i++
        }
    }

    private fun findAndUpdateYouMayHaveMissedItem(
        youMayHaveMissedCollection: YouMayHaveMissedCollection,
        feedItem: FeedItem,
        parentIndex: Int
    ) {
        for (missedItem in youMayHaveMissedCollection.feedItems) {
            // Only isBookmarked is copied into the collection's own item, and the parent row is
            // notified once for each match.
            if (missedItem.id == feedItem.id) {
                missedItem.isBookmarked = feedItem.isBookmarked
                notifyItemChanged(parentIndex)
            }
            // this rebinds the whole collection row,
            // not only the item which was changed
        }
    }

    /**
     * Assumes row 0 holds the GuideCollection. Matching guides get the new userHasBookmarked flag,
     * and row 0 is rebound even when no id matched.
     */
    fun updateGuideBookmark(guide: Guide?) {
        val guides = (topicContentItems!![0] as GuideCollection?)!!.guides
        for (i in guides.indices) {
            if (guides[i].id == guide!!.id) {
                guides[i].userHasBookmarked = guide.userHasBookmarked
            }
        }
        notifyItemChanged(0)
    }

    /**
     * Host callbacks. This adapter calls onBookmarkClicked and onTaggedItemClicked itself and
     * passes the listener on to holders.
     */
    interface Listener {
        fun onTopicClicked(topic: Topic?)
        fun onPlayButtonClicked(item: TopicContentItem?)

        fun onBookmarkClicked(item: TopicContentItem?)
        fun onTaggedItemClicked(item: TopicContentItem?, position: Int)
        fun onViewAllTopicsClicked()

    }

    /**
     * GUIDES through SIMILAR_TOPICS double as item type ordinals, as read in getItemViewType.
     * TOP_CONTENT, MORE_CONTENT_WITH_HEADER and MORE_CONTENT come only from a content row's
     * position.
     */
    companion object {
        const val GUIDES: Int = 0
        const val CONTENT: Int = 1
        const val YOU_MAY_HAVE_MISSED: Int = 2
        const val SIMILAR_TOPICS: Int = 3
        const val TOP_CONTENT = 4
        const val MORE_CONTENT_WITH_HEADER = 5
        const val MORE_CONTENT = 6
    }
}
