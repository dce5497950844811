/*
 * Fills one top-content row of the meetings list from a FeedItem: title, duration, viewed marker,
 * bookmark state, background image and content-type icon. Clicks on the play and bookmark buttons
 * are passed to a MeetingsListListener along with the same item. bindBookmarkButton only sets the
 * bookmark state, so calling it alone refreshes that state without touching the other views.
 */
package com.jalleto.mdrtmember.ui.meetings

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.databinding.ListItemTopicTopContentBinding
import com.jalleto.mdrtmember.model.FeedItem
import com.jalleto.mdrtmember.model.enums.ContentType

class MeetingTopContentViewHolder (
  private val binding: ListItemTopicTopContentBinding
) : RecyclerView.ViewHolder(binding.root) {

  fun bindTopContentItem(feedItem: FeedItem, listener: MeetingsListListener) {
    binding.tvTitle.setText(feedItem.title)
    binding.tvDuration.setText(feedItem.duration)
    // INVISIBLE rather than GONE keeps the marker's space, so the row layout does not shift
    // between viewed and unviewed items.
    binding.llViewed.visibility = if(feedItem.isViewed) View.VISIBLE else View.INVISIBLE
    bindBookmarkButton(feedItem)
    feedItem.imageInfo?.let {
      Glide.with(binding.ivBackground.context)
        .load(it.mobileUrl)
        .transition(
          DrawableTransitionOptions.withCrossFade()
        )
        .into(binding.ivBackground)
    } ?: binding.ivBackground.setImageDrawable(null)
    // With a null or unlisted content type, the icon and play button keep whatever was last set on
    // this recycled holder.
    feedItem.contentType?.let {
      when(it) {
        ContentType.TEXT -> {
          binding.ivContentType.setImageResource(R.drawable.read_icon)
          binding.ivPlayBtn.visibility = View.GONE
        }
        ContentType.VIDEO -> {
          binding.ivContentType.setImageResource(R.drawable.small_play_icon)
          binding.ivPlayBtn.visibility = View.VISIBLE
        }
        ContentType.AUDIO -> {
          binding.ivContentType.setImageResource(R.drawable.listen_icon)
          binding.ivPlayBtn.visibility = View.VISIBLE
        }
        else -> { }
      }
    }
    binding.ivPlayBtn.setOnClickListener {
      listener.onPlayButtonClicked(feedItem)
    }
    binding.bookmarkButton.setOnClickListener {
      // Shows the spinner before notifying the listener; this method does not turn it off again.
      binding.bookmarkButton.setBookmarkSpinnerEnabled(true)
      listener.onBookmarkClicked(feedItem)
    }
  }

  fun bindBookmarkButton(feedItem: FeedItem) {
    binding.bookmarkButton.setBookmarkedState(feedItem.isBookmarked)
  }
}
