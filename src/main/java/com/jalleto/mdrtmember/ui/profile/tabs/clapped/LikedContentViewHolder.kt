/*
 * Renders one liked content row from a HomeContentItem. ButterKnife binds the views in the init
 * block, and the bind methods then dereference them with !!, so every bound id must exist in the
 * inflated layout. bindThemeContentItem first sets the title, viewed badge, bookmark state and
 * background image. It then picks the icon, time text and subtitle by object type, and finally
 * hides the spacer in editing mode. bindBookmarkButton can be called on its own to refresh only
 * the bookmark state.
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
import com.jalleto.mdrtmember.model.enums.ContentType
import com.jalleto.mdrtmember.ui.component.BookmarkWidgetComponent
import com.jalleto.mdrtmember.ui.dashboard.model.HomeContentItem
import com.jalleto.mdrtmember.ui.dashboard.model.HomeContentType

class LikedContentViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {

    @JvmField
    @BindView(R.id.tv_content_title)
    var titleTextView: TextView? = null
    @JvmField
    @BindView(R.id.tv_content_subtitle)
    var subtitleTextView: TextView? = null
    @JvmField
    @BindView(R.id.tv_content_time)
    var contentTimeTextView: TextView? = null
    @JvmField
    @BindView(R.id.iv_content_background)
    var backgroundImageView: ImageView? = null
    @JvmField
    @BindView(R.id.iv_content_type)
    var contentTypeIconImageView: ImageView? = null

    @JvmField
    @BindView(R.id.bookmarkButton)
    var bookmarkButton: BookmarkWidgetComponent? = null

    @JvmField
    @BindView(R.id.view_content_space)
    var space: View? = null

    @JvmField
    @BindView(R.id.llViewed)
    var llViewed: LinearLayout? = null

    /**
     * Set to the item passed to the latest bindThemeContentItem call.
     */
    private var feedItem: HomeContentItem? = null

    init {
        ButterKnife.bind(this, itemView!!)
    }

    fun bindThemeContentItem(feedItem: HomeContentItem, editing: Boolean) {
        this.feedItem = feedItem
        titleTextView!!.text = feedItem.title
        llViewed!!.visibility = if (feedItem.userHasViewed) View.VISIBLE else View.GONE
        bindBookmarkButton(feedItem)
        // Without image info the drawable is cleared, because a recycled holder would otherwise
        // keep showing a previous row's image.
        if (feedItem.imageInfo != null) {
            Glide.with(backgroundImageView!!.context)
                .load(feedItem.imageInfo!!.mobileUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(backgroundImageView!!)
        } else {
            backgroundImageView!!.setImageDrawable(null)
        }

        // The icon, time and subtitle are set only for the three listed types and for theme
        // content only when contentType is present. Otherwise those views are left empty.
        contentTypeIconImageView!!.setImageDrawable(null)
        contentTimeTextView!!.text = null
        subtitleTextView!!.text = null
        // For example, a theme content item whose contentType maps to AUDIO gets the listen icon
        // and its duration as time text, with no subtitle. An idea item gets the idea icon, the
        // ideas label and its subtitle.
        if (feedItem.objectType == HomeContentType.THEME_CONTENT.type) {
            if (feedItem.contentType != null) {
                // Any content type other than TEXT or AUDIO falls through to the play icon.
                when (ContentType.valueFor(feedItem.contentType)) {
                    ContentType.TEXT -> {
                        contentTypeIconImageView!!.setImageResource(R.drawable.read_icon)
                    }
                    ContentType.AUDIO -> {
                        contentTypeIconImageView!!.setImageResource(R.drawable.listen_icon)
                    }
                    else -> {
                        contentTypeIconImageView!!.setImageResource(R.drawable.small_play_icon)
                    }
                }

                contentTimeTextView!!.text = feedItem.duration
            }
        } else if (feedItem.objectType == HomeContentType.IDEA.type) {

            contentTypeIconImageView!!.setImageResource(R.drawable.ic_idea_home)
            // For ideas and guides the time view shows a label, not a duration.
            contentTimeTextView!!.text = itemView.context.getString(R.string.menu_ideas)
            subtitleTextView!!.text = feedItem.subtitle
        } else if (feedItem.objectType == HomeContentType.GUIDE.type) {

            contentTypeIconImageView!!.setImageResource(R.drawable.ic_guide)
            contentTimeTextView!!.text = itemView.context.getString(R.string.guide_label)
            subtitleTextView!!.text = feedItem.subtitle
        }

        // The adapter rebinds all rows after switchMode, so this visibility always follows the
        // current editing flag.
        space!!.visibility = if (editing) View.GONE else View.VISIBLE
    }

    fun bindBookmarkButton(feedItem: HomeContentItem) {
        // Only the bookmarked state is set here. The adapter controls the spinner.
        bookmarkButton!!.setBookmarkedState(feedItem.userHasBookmarked)
    }
}
