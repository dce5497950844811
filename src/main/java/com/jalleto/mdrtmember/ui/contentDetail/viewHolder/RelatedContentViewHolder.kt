/*
 * Fills one related-content row from a FeedItem: a Glide-loaded image, duration, title, a viewed
 * marker, the bookmark state and a content-type icon. ButterKnife binds the views when the holder
 * is built. bindContentItem sets everything, and it uses bindBookmarkButton for the bookmark. That
 * method is public, so the bookmark state can be refreshed without rebinding the whole row.
 */
package com.jalleto.mdrtmember.ui.contentDetail.viewHolder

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

class RelatedContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
{
	@BindView(R.id.iv_content)
	lateinit var imageView: ImageView

	@BindView(R.id.tv_duration)
	lateinit var durationTextView: TextView

	@BindView(R.id.tv_title)
	lateinit var titleTextView: TextView

	@BindView(R.id.llViewed)
	lateinit var llViewed: LinearLayout

	@BindView(R.id.viewedText)
	lateinit var viewedText: TextView

	@BindView(R.id.btn_bookmark)
	lateinit var bookmarkButton: BookmarkWidgetComponent

	@BindView(R.id.iv_content_type)
	lateinit var contentTypeImageView: ImageView

	init
	{
		ButterKnife.bind(this, itemView)
	}

	fun bindContentItem(feedItem: FeedItem)
	{
		Glide.with(imageView.context).load(feedItem.mobileSmallImageUrl).into(imageView)
		durationTextView.text = feedItem.duration
		titleTextView.text = feedItem.title
		// INVISIBLE keeps the marker's layout space, so viewed and unviewed rows line up the same.
		llViewed.visibility = if (feedItem.isViewed) View.VISIBLE else View.INVISIBLE
		viewedText.letterSpacing = 0.2f
		bindBookmarkButton(feedItem)
		// Only TEXT, VIDEO and AUDIO set an icon. Null and other types leave the view's current
		// image in place.
		if (feedItem.contentType != null)
		{
			when (feedItem.contentType)
			{
				ContentType.TEXT -> contentTypeImageView.setImageResource(R.drawable.gray_read_icon)
				ContentType.VIDEO -> contentTypeImageView.setImageResource(R.drawable.gray_play_icon)
				ContentType.AUDIO -> contentTypeImageView.setImageResource(R.drawable.gray_listen_icon)
				else ->
				{
				}
			}
		}
	}

	fun bindBookmarkButton(feedItem: FeedItem)
	{
		bookmarkButton.setBookmarkedState(feedItem.isBookmarked)
	}
}
