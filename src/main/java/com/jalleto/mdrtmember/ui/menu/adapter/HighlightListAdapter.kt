/*
 * Shows highlight resources as rows with a Glide-loaded image, a content-type icon with the
 * duration, a month-and-year date, a title and a bookmark button. The adapter keeps its own copy
 * of the rows. setFeedItems replaces that copy, clearFeedItems empties it, and
 * updateFeedItemBookmark changes the bookmark flag of one row by id. Row and bookmark taps go to
 * the optional listener. A bookmark tap starts the button's spinner, and the spinner stops only
 * when onBindViewHolder runs again for that row, which updateFeedItemBookmark triggers through
 * notifyItemChanged.
 */
package com.jalleto.mdrtmember.ui.menu.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.app.AppSharedPrefs
import com.jalleto.mdrtmember.model.FeedItem
import com.jalleto.mdrtmember.model.enums.ContentType
import com.jalleto.mdrtmember.ui.contentDetail.model.ResourceDetail
import kotlinx.android.synthetic.main.list_highlight_feed_item.view.*
import java.text.SimpleDateFormat
import java.util.TimeZone

class HighlightListAdapter(
        private val appSharedPrefs: AppSharedPrefs,
        private val listener: HighlightListListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Adapter positions are indices into this list, so each change to it is followed by a notify
     * call to keep RecyclerView in step.
     */
    private val feedItems: MutableList<ResourceDetail> = mutableListOf()

    /**
     * The listener is nullable; when it is null, taps reach no callback, but a bookmark tap still
     * starts the spinner.
     */
    interface HighlightListListener {

        fun onHighlightContentClicked(feedItem: FeedItem)

        fun onHighlightBookmarkClicked(feedItem: FeedItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HighlightListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_highlight_feed_item, parent, false)
        return HighlightListViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        val feedItem = feedItems[position]

        Glide.with(context)
                .load(feedItem.mobileSmallImageUrl)
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.itemView.feedItemImage)


        // contentType must be non-null for every row, because the !! throws while binding if it is
        // null.
        holder.itemView.contentTypeAndTime
                .setCompoundDrawablesWithIntrinsicBounds(getContentIcon(feedItem.contentType!!), 0, 0, 0)

        holder.itemView.contentTypeAndTime.text = feedItem.duration

        if (feedItem.publicationDate != null) {
            holder.itemView.date.text = getFormattedDate(feedItem)
        }

        holder.itemView.title.text = feedItem.title


        // Each bind turns the spinner off, so a row redrawn after updateFeedItemBookmark shows
        // only the new bookmark state.
        holder.itemView.bookmarkButton.setBookmarkedState(feedItem.isBookmarked)
        holder.itemView.bookmarkButton.setBookmarkSpinnerEnabled(false)

        holder.itemView.setOnClickListener {
            listener?.onHighlightContentClicked(feedItem as FeedItem)
        }

        // The spinner is switched on after the callback returns and stays on until this position
        // is bound again.
        holder.itemView.bookmarkButton.setOnClickListener {
            listener?.onHighlightBookmarkClicked(feedItem as FeedItem)
            holder.itemView.bookmarkButton.setBookmarkSpinnerEnabled(true)
        }
    }


    /**
     * Replaces the rows wholesale and redraws every one, so an empty list has the same effect as
     * clearFeedItems.
     */
    fun setFeedItems(feedItems: List<ResourceDetail>) {
        this.feedItems.clear()
        this.feedItems.addAll(feedItems)

        notifyDataSetChanged()
    }

    fun clearFeedItems() {
        feedItems.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return feedItems.size
    }


    @DrawableRes
    private fun getContentIcon(
            contentType: ContentType
    ): Int {
        // TEXT gets the read icon, AUDIO gets the listen icon, and every other type falls through
        // to the play icon.
        return when (contentType) {
            ContentType.TEXT -> R.drawable.read_icon
            ContentType.AUDIO -> R.drawable.listen_icon
            else -> R.drawable.small_play_icon
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun getFormattedDate(feedItem: ResourceDetail): String {

        // The date is formatted in UTC rather than the device zone. A publication instant late on
        // a month's last day in UTC therefore shows that month, even where local time has already
        // moved into the next one.
        val inputFormat = "MMM yyyy"
        val format = SimpleDateFormat(inputFormat, appSharedPrefs.currentAppLocale)
        format.timeZone = TimeZone.getTimeZone("UTC")

        return format.format(feedItem.publicationDate)
    }


    fun updateFeedItemBookmark(feedItem: FeedItem?) {
        if (feedItem != null) {
            // Rows are matched by id. If ids repeat, only the first match changes, and a null
            // argument or an unknown id leaves the list and the screen untouched.
            val feedItemIndex = feedItems.indexOfFirst { contentDetail ->
                contentDetail.id == feedItem.id
            }
            if (feedItemIndex != -1) {
                feedItems[feedItemIndex].isBookmarked = feedItem.isBookmarked
                notifyItemChanged(feedItemIndex)
            }
        }
    }


    class HighlightListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
