/*
 * Fills one row view with a FeedItem's title, duration, viewed marker, background image,
 * content-type icon and bookmark state, then routes play and bookmark taps to the adapter's
 * listener. bindTopContentItem does the full bind and calls bindBookmarkButton, which can also be
 * called alone to refresh only the bookmark. Every view is looked up with findViewById on each
 * bind instead of being kept in fields.
 */
package com.jalleto.mdrtmember.ui.topicContentlist.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.model.FeedItem
import com.jalleto.mdrtmember.model.enums.ContentType
import com.jalleto.mdrtmember.ui.component.BookmarkWidgetComponent
import com.jalleto.mdrtmember.ui.topicContentlist.TopicContentListAdapter
import com.jalleto.mdrtmember.ui.topicContentlist.model.TopicContentItem

class TopicTopContentViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    /**
     * Binds top article to view holder
     * @param feedItem article data
     * @param listener activity listener
     */
    fun bindTopContentItem(feedItem: FeedItem, listener: TopicContentListAdapter.Listener) {
        itemView.findViewById<TextView>(R.id.tvTitle).text = feedItem.title
        itemView.findViewById<TextView>(R.id.tvDuration).text = feedItem.duration
        // INVISIBLE, not GONE, keeps the viewed marker's space, so the row's layout is the same
        // whether or not the item was viewed.
        itemView.findViewById<LinearLayout>(R.id.ll_viewed).visibility = if (feedItem.isViewed) View.VISIBLE else View.INVISIBLE

        bindBookmarkButton(feedItem)

        //Image Background
        feedItem.imageInfo?.let {
            // Glide loads the mobile image URL asynchronously with a cross-fade. When imageInfo is
            // null, the run branch clears the drawable so a reused row does not keep the previous
            // item's picture.
            Glide.with(itemView.findViewById<ImageView>(R.id.iv_background).context)
                    .load(it.mobileUrl)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(itemView.findViewById<ImageView>(R.id.iv_background))
        } ?: run {  itemView.findViewById<ImageView>(R.id.iv_background).setImageDrawable(null) }

        //Content type
        feedItem.contentType?.let {
            // TEXT shows the read icon and hides the play button, while VIDEO and AUDIO show their
            // own icon and the play button. A null contentType or any other value changes neither
            // view.
            when (it) {
                ContentType.TEXT  -> {
                    itemView.findViewById<ImageView>(R.id.iv_content_type).setImageResource(R.drawable.read_icon)
                    itemView.findViewById<ImageView>(R.id.iv_play_btn).visibility = View.GONE
                }
                ContentType.VIDEO -> {
                    itemView.findViewById<ImageView>(R.id.iv_content_type).setImageResource(R.drawable.small_play_icon)
                    itemView.findViewById<ImageView>(R.id.iv_play_btn).visibility = View.VISIBLE
                }
                ContentType.AUDIO -> {
                    itemView.findViewById<ImageView>(R.id.iv_content_type).setImageResource(R.drawable.listen_icon)
                    itemView.findViewById<ImageView>(R.id.iv_play_btn).visibility = View.VISIBLE
                }
                else -> {
                }
            }
        }

        //Click Listeners
        itemView.findViewById<ImageView>(R.id.iv_play_btn).setOnClickListener { listener.onPlayButtonClicked(feedItem as TopicContentItem) }
        // The bookmark spinner is switched on before the listener is told, so the button shows
        // activity as soon as it is tapped.
        itemView.findViewById<BookmarkWidgetComponent>(R.id.bookmarkButton).setOnClickListener {
            itemView.findViewById<BookmarkWidgetComponent>(R.id.bookmarkButton).setBookmarkSpinnerEnabled(true)
            listener.onBookmarkClicked(feedItem as TopicContentItem)
        }
    }

    /**
     * Binds Bookmark Button
     */
    fun bindBookmarkButton(feedItem: FeedItem) {
        // The safe call makes this do nothing if the row has no bookmarkButton. This method lets
        // the bookmark state be updated without rebinding the whole row.
        itemView.findViewById<BookmarkWidgetComponent>(R.id.bookmarkButton)?.setBookmarkedState(feedItem.isBookmarked)
    }
}
