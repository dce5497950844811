/*
 * Fills one reward-content row from a feed item with title, duration, a Glide-loaded thumbnail and
 * an icon for its content type. The adapter calls bindContentItem on each bind, so views are set
 * on every call to undo what a recycled row last showed.
 */
package com.jalleto.mdrtmember.ui.profile.rewards

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.model.FeedItem
import com.jalleto.mdrtmember.model.enums.ContentType
import com.jalleto.mdrtmember.ui.component.ProfileRewardsComponent

import kotlinx.android.synthetic.main.list_item_reward_content.view.*

class HorizontalContentViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    fun bindContentItem(feedItem: FeedItem, listener: ProfileRewardsComponent.RewardsListener) {
        itemView.findViewById<TextView>(R.id.tvTitle).text = feedItem.title
        itemView.tvDuration.text = feedItem.duration
        // The elvis branch runs only when imageInfo is null, since into returns its target;
        // clearing the drawable stops a recycled row from keeping an old thumbnail.
        feedItem.imageInfo?.let {
            Glide.with(itemView.ivThumbnail.context)
                    .load(it.mobileSmallUrl)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(itemView.ivThumbnail)
        } ?: itemView.ivThumbnail.setImageDrawable(null)

        // The icon and play-button visibility follow the content type.
        when (feedItem.contentType) {
            ContentType.TEXT -> {
                itemView.ivContentType.setImageResource(R.drawable.read_icon)
                itemView.ivPlayBtn.visibility = View.GONE
                itemView.rvThumbnail.setOnClickListener(null)
                // Clearing the listener alone leaves the view clickable, so clickability is
                // switched off too.
                itemView.rvThumbnail.isClickable = false
            }
            ContentType.VIDEO -> {
                itemView.ivContentType.setImageResource(R.drawable.small_play_icon)
                itemView.ivPlayBtn.visibility = View.VISIBLE
                // The thumbnail click is set only for video and audio; the text branch clears
                // it, so a tap there reaches the row.
                itemView.rvThumbnail.setOnClickListener { listener.onPlayButtonClicked(feedItem) }
            }
            ContentType.AUDIO -> {
                itemView.ivContentType.setImageResource(R.drawable.listen_icon)
                itemView.ivPlayBtn.visibility = View.VISIBLE
                // setOnClickListener also makes the thumbnail clickable again after a text row
                // turned that off.
                itemView.rvThumbnail.setOnClickListener { listener.onPlayButtonClicked(feedItem) }
            }
            else -> {
            }
        }
    }
}
