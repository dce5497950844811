/*
 * Renders resource rows with a content-type icon and duration, or a viewed marker instead, plus a
 * month-and-year date, title, author byline and bookmark button. Rows accumulate: addFeedItems
 * appends to the adapter's own list, and the list empties only through clearFeedItems. Taps go to
 * the optional listener. updateFeedItemBookmark writes a new bookmark flag into the matching row
 * by id and rebinds just that position, which also stops the spinner that the bookmark tap
 * started.
 */
package com.jalleto.mdrtmember.ui.menu.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.app.AppSharedPrefs
import com.jalleto.mdrtmember.model.FeedItem
import com.jalleto.mdrtmember.model.enums.ContentType
import com.jalleto.mdrtmember.ui.contentDetail.model.ResourceDetail
import kotlinx.android.synthetic.main.layout_media_list_item.view.*
import java.text.SimpleDateFormat
import java.util.TimeZone

class MediaListAdapter(
    private val appSharedPrefs: AppSharedPrefs,
    private val listener: MediaListAdapterListener?
) : RecyclerView.Adapter<MediaListAdapter.MediaListViewHolder>() {

    /**
     * Owned copy of the rows; it grows with each addFeedItems call, and each mutation is followed
     * by a notify call so positions stay valid.
     */
    private val feedItems: MutableList<ResourceDetail> = mutableListOf()

    interface MediaListAdapterListener {

        fun onContentClicked(feedItem: FeedItem)

        fun onBookmarkClicked(feedItem: FeedItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaListViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.layout_media_list_item, parent, false)
        return MediaListViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MediaListViewHolder, position: Int) {
        val context = holder.itemView.context
        val feedItem = feedItems[position]

        // The !! makes a null contentType throw while binding, so every row must carry one.
        holder.itemView.contentTypeAndTime
            .setCompoundDrawablesWithIntrinsicBounds(getContentIcon(feedItem.contentType!!), 0, 0, 0)

        holder.itemView.contentTypeAndTime.text = feedItem.duration

        // Exactly one of the two views is visible. A viewed row hides the type-and-duration label
        // and shows the viewed container, and an unviewed row does the reverse.
        holder.itemView.viewedContainer.visibility = if (feedItem.isViewed) View.VISIBLE else View.GONE
        holder.itemView.contentTypeAndTime.visibility = if (feedItem.isViewed) View.GONE else View.VISIBLE


        if (feedItem.publicationDate != null) {
            holder.itemView.date.text = getFormattedDate(feedItem)
        }

        holder.itemView.title.text = feedItem.title

        // The byline is inserted into a formatted string resource, so its surrounding wording
        // comes from the current string resources.
        holder.itemView.author.text =
                context.getString(R.string.content_detail_author_by_line, feedItem.authorByline)


        // Binding resets the spinner, so the spinner started by a bookmark tap lasts only until
        // the row is rebound.
        holder.itemView.bookmarkButton.setBookmarkedState(feedItem.isBookmarked)
        holder.itemView.bookmarkButton.setBookmarkSpinnerEnabled(false)


        holder.itemView.setOnClickListener {
            listener?.onContentClicked(feedItem as FeedItem)
        }

        holder.itemView.bookmarkButton.setOnClickListener {
            listener?.onBookmarkClicked(feedItem as FeedItem)
            holder.itemView.bookmarkButton.setBookmarkSpinnerEnabled(true)
        }
    }


    /**
     * Appends without removing existing rows, so adding the same list twice shows its rows twice;
     * call clearFeedItems first for a fresh list.
     */
    fun addFeedItems(feedItems: List<ResourceDetail>) {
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
        // Only TEXT and AUDIO get their own icons, and any other type uses the play icon.
        return when (contentType) {
            ContentType.TEXT -> R.drawable.read_icon
            ContentType.AUDIO -> R.drawable.listen_icon
            else -> R.drawable.small_play_icon
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun getFormattedDate(feedItem: ResourceDetail): String {

        // Uses the app's chosen locale for month names and UTC for the calendar, so the result
        // does not depend on the device time zone.
        val inputFormat = "MMM yyyy"
        val format = SimpleDateFormat(inputFormat, appSharedPrefs.currentAppLocale)
        format.timeZone = TimeZone.getTimeZone("UTC")

        return format.format(feedItem.publicationDate)
    }


    fun updateFeedItemBookmark(feedItem: FeedItem?) {
        if (feedItem != null) {
            // A null argument or an id that matches no row is ignored, and with repeated ids only
            // the first row is updated.
            val feedItemIndex = feedItems.indexOfFirst { contentDetail ->
                contentDetail.id == feedItem.id
            }
            if (feedItemIndex != -1) {
                feedItems[feedItemIndex].isBookmarked = feedItem.isBookmarked
                notifyItemChanged(feedItemIndex)
            }
        }
    }


    class MediaListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
