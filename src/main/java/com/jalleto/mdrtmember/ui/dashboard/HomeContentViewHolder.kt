/*
 * Binds one HomeContentItem into a feed card. It picks the small type icon and play overlay from
 * the item's object or content type and loads the small mobile image through Glide. It also sets
 * the title, the time or subtitle text, an optional meeting pill and a viewed marker.
 * bindTrendingItem runs setupContentIcon first and setupContentInfo second, so for ideas, idea
 * sets and guides the second pass sets the icon again and also sets the text. Holders are
 * recycled, so any view that a branch does not touch keeps the state left by the previous item
 * bound to it.
 */
package com.jalleto.mdrtmember.ui.dashboard

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.databinding.ListFeedItemBinding
import com.jalleto.mdrtmember.model.enums.ContentType
import com.jalleto.mdrtmember.ui.dashboard.model.HomeContentItem
import com.jalleto.mdrtmember.ui.dashboard.model.HomeContentType
import com.jalleto.mdrtmember.widget.CropTransformation

class HomeContentViewHolder(private val binding: ListFeedItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindTrendingItem(homeContentItem: HomeContentItem, dashboardContentType: DashboardContentType) {
        setupContentIcon(homeContentItem)
        setupContentInfo(homeContentItem, dashboardContentType)
    }

    private fun setupContentIcon(homeContentItem: HomeContentItem) {
            // Object type is checked before content type, so an idea or guide gets its own icon
            // whatever its contentType is. An item matching none of the six branches keeps the
            // play icon visibility and drawable of the previously bound item.
            when {
                homeContentItem.objectType == HomeContentType.IDEAS_SET.type -> {
                    binding.feedItemPlayIcon.visibility = View.GONE
                    binding.feedItemTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_idea_home, 0, 0, 0)
                }
                homeContentItem.objectType == HomeContentType.IDEA.type -> {
                    binding.feedItemPlayIcon.visibility = View.GONE
                    binding.feedItemTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_idea_home, 0, 0, 0)
                }
                homeContentItem.objectType == HomeContentType.GUIDE.type -> {
                    binding.feedItemPlayIcon.visibility = View.GONE
                    binding.feedItemTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_guide, 0, 0, 0)
                }
                homeContentItem.contentType == ContentType.TEXT.type -> {
                    binding.feedItemPlayIcon.visibility = View.GONE
                    binding.feedItemTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.read_icon, 0, 0, 0)
                }
                homeContentItem.contentType == ContentType.AUDIO.type -> {
                    binding.feedItemPlayIcon.visibility = View.VISIBLE
                    binding.feedItemTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.listen_icon, 0, 0, 0)
                }
                homeContentItem.contentType == ContentType.VIDEO.type -> {
                    binding.feedItemPlayIcon.visibility = View.VISIBLE
                    binding.feedItemTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.small_play_icon, 0, 0, 0)
                }
            }
    }

    private fun setupContentInfo(homeContentItem: HomeContentItem, dashboardContentType: DashboardContentType) {
        // TOT_POPULAR cards use a bitmap transform built from CropTransformation with CropType.TOP
        // instead of centerCrop. Both paths cross-fade the loaded image in.
        if (dashboardContentType == DashboardContentType.TOT_POPULAR) {
            Glide.with(itemView)
                    .load(homeContentItem.imageInfo?.mobileSmallUrl)
                    .apply(
                        RequestOptions.bitmapTransform(CropTransformation(
                                0, 0, CropTransformation.CropType.TOP
                            )
                        )
                    )
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.feedItemImage)
        } else {
            Glide.with(itemView)
                    .load(homeContentItem.imageInfo?.mobileSmallUrl)
                    .centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.feedItemImage)
        }

        if (homeContentItem.objectType.equals(HomeContentType.IDEAS_SET.type) || homeContentItem.objectType.equals(
                HomeContentType.IDEA.type)){
            // Only ideas and idea sets take a background colour, and only when a code is present.
            // Color.parseColor throws IllegalArgumentException on a malformed code, which leaves
            // the background as is. Other types keep whatever background the recycled view
            // already had.
            if(!homeContentItem.colorCode.isNullOrEmpty()) {
                try {
                    binding.feedItemImage.setBackgroundColor(Color.parseColor(homeContentItem.colorCode))
                } catch (ex: IllegalArgumentException) {
                }
            }
        }

        binding.feedItemTitle.text = homeContentItem.title

        // Only ideas, idea sets and guides replace the drawable here. Every other item keeps the
        // icon chosen in setupContentIcon and shows its duration as the text.
        when {
            homeContentItem.objectType == HomeContentType.IDEAS_SET.type -> {
                binding.feedItemPlayIcon.visibility = View.GONE
                binding.feedItemTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_idea_home, 0, 0, 0)
                binding.feedItemTime.text = homeContentItem.subtitle
            }
            homeContentItem.objectType == HomeContentType.IDEA.type -> {
                binding.feedItemPlayIcon.visibility = View.GONE
                binding.feedItemTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_idea_home, 0, 0, 0)
                binding.feedItemTime.text = homeContentItem.subtitle
            }
            homeContentItem.objectType == HomeContentType.GUIDE.type -> {
                binding.feedItemPlayIcon.visibility = View.GONE
                binding.feedItemTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_guide, 0, 0, 0)
                // Guides show a fixed label from resources rather than any text from the item.
                binding.feedItemTime.text = itemView.context.getString(R.string.guide_label)
            }
            else -> {
                binding.feedItemTime.text = homeContentItem.duration
            }
        }

        if(dashboardContentType == DashboardContentType.MEETING_HIGHLIGHTS) {
            // The regex removes every run of four digits, so "Meeting 1234" becomes "Meeting "
            // with its trailing space kept, and "12345" becomes "5". A null pill text leaves the
            // text null.
            binding.feedItemMeetingType.text = homeContentItem.meetingPillText?.replace("\\d{4}".toRegex(),"")
            binding.feedItemMeetingType.visibility = View.VISIBLE
        } else {
            binding.feedItemMeetingType.visibility = View.GONE
        }

        // Viewed items swap the time line for the viewed marker. Using INVISIBLE rather than GONE
        // keeps the hidden view's space in the layout.
        if (homeContentItem.userHasViewed) {
            binding.feedItemViewed.visibility = View.VISIBLE
            binding.feedItemTime.visibility = View.INVISIBLE
        } else {
            binding.feedItemViewed.visibility = View.INVISIBLE
            binding.feedItemTime.visibility = View.VISIBLE
        }

        if (dashboardContentType == DashboardContentType.TOT_POPULAR) {

        }
    }
}
