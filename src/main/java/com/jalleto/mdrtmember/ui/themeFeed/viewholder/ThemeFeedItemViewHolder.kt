/*
 * Binds one content card in the theme feed: its title, duration, viewed marker, background image
 * loaded by Glide, content-type icon and bookmark state. bindFeedItem runs every step.
 * bindBookmarkButton is public and can be called on its own to refresh only the bookmark state,
 * without reloading the image or resetting the other views.
 */
package com.jalleto.mdrtmember.ui.themeFeed.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.bumptech.glide.Glide
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.model.FeedItem
import com.jalleto.mdrtmember.model.enums.ContentType
import com.jalleto.mdrtmember.ui.component.BookmarkWidgetComponent

class ThemeFeedItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.iv_content_background)
    @kotlin.jvm.JvmField var imgBackground: ImageView? = null

    @BindView(R.id.content_type_icon)
    @kotlin.jvm.JvmField var contentTypeIconImageView: ImageView? = null

    @BindView(R.id.content_time)
    @kotlin.jvm.JvmField var contentTimeTextView: TextView? = null

    @BindView(R.id.title_text_view)
    @kotlin.jvm.JvmField var titleTextView: TextView? = null

    @BindView(R.id.bookmark_button)
    @kotlin.jvm.JvmField var bookmarkButton: BookmarkWidgetComponent? = null

    @BindView(R.id.ll_viewed)
    @kotlin.jvm.JvmField var viewedLinearLayout: LinearLayout? = null

    init {
        ButterKnife.bind(this, itemView)
    }

    fun bindFeedItem(feedItem: FeedItem) {
        titleTextView!!.text = feedItem.title
        contentTimeTextView!!.text = feedItem.duration
        // GONE removes the viewed marker from the layout entirely, rather than leaving an empty
        // gap.
        viewedLinearLayout!!.visibility = if (feedItem.isViewed()) View.VISIBLE else View.GONE
        loadImage(feedItem.getMobileImageUrl())
        setupContentIcon(feedItem.type)
        bindBookmarkButton(feedItem)
    }

    fun bindBookmarkButton(feedItem: FeedItem) {
        bookmarkButton!!.setBookmarkedState(feedItem.isBookmarked())
    }

    private fun loadImage(url: String) {
        // Glide.with(itemView) scopes the request to the view's host, and into() replaces any
        // earlier request on the same ImageView. This keeps a recycled card from getting an older
        // image.
        Glide.with(itemView).load(url).into(imgBackground!!)
    }

    private fun setupContentIcon(type: String) {
        // The type is compared with each enum's type string. A type that matches none of the three
        // leaves the icon from the previous binding in place.
        if (type == ContentType.TEXT.type) {
            contentTypeIconImageView!!.setImageResource(R.drawable.read_icon)
        } else if (type == ContentType.AUDIO.type) {
            contentTypeIconImageView!!.setImageResource(R.drawable.listen_icon)
        } else if (type == ContentType.VIDEO.type) {
            contentTypeIconImageView!!.setImageResource(R.drawable.small_play_icon)
        }
    }
}
