/*
 * Fills one feed item row. setupContentIcon picks the play icon and the duration drawable from the
 * item's type string. setupContentInfo loads the image with Glide, sets title and duration, and
 * shows the meeting label or the viewed marker according to row type and viewed state. Each
 * visibility and drawable it sets is set on both sides of its check, so a recycled holder carries
 * none of these over from its previous item.
 */
package com.jalleto.mdrtmember.ui.dashboard

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.databinding.ListFeedItemBinding
import com.jalleto.mdrtmember.model.FeedItem
import com.jalleto.mdrtmember.model.enums.ContentType
import com.jalleto.mdrtmember.widget.CropTransformation

class DashboardContentViewHolder
constructor(
    private val binding: ListFeedItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    // Called by DashboardContentAdapter for every item row whatever the row type; the type only
    // changes image cropping and whether the meeting label shows.
    fun bindTrendingItem(feedItem: FeedItem, dashboardContentType: DashboardContentType) {
        setupContentIcon(feedItem.type)
        setupContentInfo(feedItem, dashboardContentType)
    }

    // A missing type, or one that is not TEXT, AUDIO or VIDEO, hides the play icon and clears the
    // time drawable, so a recycled holder keeps nothing of the previous item.
    private fun setupContentIcon(type: String?) {
        if (type == ContentType.TEXT.type) {
            binding.feedItemPlayIcon.visibility = View.GONE
            binding.feedItemTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.read_icon, 0, 0, 0)
        } else if (type == ContentType.AUDIO.type) {
            binding.feedItemPlayIcon.visibility = View.VISIBLE
            binding.feedItemTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.listen_icon, 0, 0, 0)
        } else if (type == ContentType.VIDEO.type) {
            binding.feedItemPlayIcon.visibility = View.VISIBLE
            binding.feedItemTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.small_play_icon, 0, 0, 0)
        } else {
            binding.feedItemPlayIcon.visibility = View.GONE
            binding.feedItemTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    private fun setupContentInfo(feedItem: FeedItem, dashboardContentType: DashboardContentType) {
        // TOT_POPULAR images go through the app's CropTransformation with the TOP crop type as a
        // bitmap transform, while every other row uses Glide's centerCrop; both fade in. Loading
        // into the same ImageView replaces any earlier request for it, so a recycled row does not
        // later receive the previous item's image.
        if (dashboardContentType == DashboardContentType.TOT_POPULAR) {
            Glide.with(itemView).load(feedItem.getMobileSmallImageUrl())
                    .apply(
                            RequestOptions.bitmapTransform(CropTransformation(0, 0, CropTransformation.CropType.TOP))
                    )
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.feedItemImage)
        } else {
            Glide.with(itemView).load(feedItem.getMobileSmallImageUrl()).centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.feedItemImage)
        }
        binding.feedItemTitle.text = feedItem.title
        binding.feedItemTime.text = feedItem.duration
        if (dashboardContentType == DashboardContentType.MEETING_HIGHLIGHTS) {
            // Any run of four digits is removed wherever it sits, so "Meeting 12345" becomes
            // "Meeting 5".
            val meetingName = feedItem.meetingName
            // Strip four-digit years from the meeting name
            binding.feedItemMeetingType.text = meetingName?.replace("\\d{4}".toRegex(), "")
            binding.feedItemMeetingType.visibility = View.VISIBLE
        } else {
            binding.feedItemMeetingType.visibility = View.GONE
        }

        // INVISIBLE rather than GONE keeps the hidden view's space, so the marker and the duration
        // swap in place without shifting the row.
        if (feedItem.isViewed) {
            binding.feedItemViewed.visibility = View.VISIBLE
            binding.feedItemTime.visibility = View.INVISIBLE
        } else {
            binding.feedItemViewed.visibility = View.INVISIBLE
            binding.feedItemTime.visibility = View.VISIBLE
        }

        when (dashboardContentType) {
            DashboardContentType.TOT_POPULAR -> {
            }
            else -> {
            }
        }
    }
}
