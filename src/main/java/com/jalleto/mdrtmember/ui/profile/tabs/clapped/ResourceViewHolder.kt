/*
 * Binds one content card in a RecyclerView row. ButterKnife fills the view fields when the holder
 * is constructed. The owner then calls bindThemeContentItem for each FeedItem to set the title,
 * duration, viewed badge, bookmark state, background image, type icon and spacer.
 * bindBookmarkButton can also be called on its own to refresh only the bookmark widget.
 */
package com.jalleto.mdrtmember.ui.profile.tabs.clapped

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.model.FeedItem
import com.jalleto.mdrtmember.model.enums.ContentType
import com.jalleto.mdrtmember.ui.component.BookmarkWidgetComponent

/**
 * The itemView must not be null, because it is force-unwrapped both for the superclass and for
 * ButterKnife binding.
 */
class ResourceViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {

    /**
     * Holds the last item bound to this row, and is replaced on every bindThemeContentItem call.
     */
    private var feedItem: FeedItem? = null
    @BindView(R.id.bookmarkButton)
    @JvmField
    var bookmarkButton: BookmarkWidgetComponent? = null
    @BindView(R.id.iv_content_background)
    @JvmField
    var backgroundImageView: ImageView? = null
    @BindView(R.id.tv_content_title)
    @JvmField
    var titleTextView: TextView? = null
    @BindView(R.id.iv_content_type)
    @JvmField
    var contentTypeIconImageView: ImageView? = null
    @BindView(R.id.tv_content_time)
    @JvmField
    var contentTimeTextView: TextView? = null
    @BindView(R.id.llViewed)
    @JvmField
    var llViewed: LinearLayout? = null
    @BindView(R.id.view_content_space)
    @JvmField
    var space: View? = null

    init {
        ButterKnife.bind(this, itemView!!)
    }

    /**
     * Every visual field is set on each call, so a recycled row keeps nothing from its previous
     * item; editing only controls the trailing spacer.
     */
    fun bindThemeContentItem(feedItem: FeedItem, editing: Boolean) {
        this.feedItem = feedItem
        titleTextView!!.text = feedItem.title

        contentTimeTextView!!.text = feedItem.duration
        // GONE, not INVISIBLE, so unviewed items take up no space for the badge.
        llViewed!!.visibility = if (feedItem.isViewed) View.VISIBLE else View.GONE

        bindBookmarkButton(feedItem)

        // Glide loads mobileUrl with a cross-fade into the background view, using that view's
        // context.
        if (feedItem.imageInfo != null) {
            Glide.with(backgroundImageView!!.context)
                .load(feedItem.imageInfo?.mobileUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(backgroundImageView!!)
        } else {
            // Clearing the drawable stops a recycled row from showing the previous item's image.
            backgroundImageView!!.setImageDrawable(null)
        }

        // Content types other than TEXT, VIDEO and AUDIO clear the icon, so a recycled row does
        // not keep the previous item's icon.
        when (feedItem.contentType) {
            ContentType.TEXT -> contentTypeIconImageView!!.setImageResource(R.drawable.read_icon)
            ContentType.VIDEO -> contentTypeIconImageView!!.setImageResource(R.drawable.small_play_icon)
            ContentType.AUDIO -> contentTypeIconImageView!!.setImageResource(R.drawable.listen_icon)
            else -> contentTypeIconImageView!!.setImageDrawable(null)
        }

        space!!.visibility = if(editing) View.GONE else View.VISIBLE
    }

    /**
     * Only the bookmark widget changes, taking its state from feedItem.isBookmarked.
     */
    fun bindBookmarkButton(feedItem: FeedItem) {
        bookmarkButton!!.setBookmarkedState(feedItem.isBookmarked)
    }
}
