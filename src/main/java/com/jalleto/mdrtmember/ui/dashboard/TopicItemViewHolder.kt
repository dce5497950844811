/*
 * Binds one feed item to a horizontal content card: it sets the title, duration, viewed marker,
 * bookmark state, background image and type icon. It also pads short titles with blank lines. Each
 * bind overwrites or clears every field, so a recycled card keeps nothing from its previous item.
 * bindBookmarkButton is public so the adapter can refresh only the bookmark.
 */
package com.jalleto.mdrtmember.ui.dashboard

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.databinding.ListItemContentHorizontalBinding
import com.jalleto.mdrtmember.model.FeedItem
import com.jalleto.mdrtmember.model.enums.ContentType

open class TopicItemViewHolder(val binding: ListItemContentHorizontalBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The callback passed for the title calls updatePaddings again whenever the title is laid out.
     */
    open fun bindFeedItem(feedItem: FeedItem) {
        binding.tvTitle.setOnLayoutListener {
            updatePaddings()
        }
        bindText(feedItem)
        bindBookmarkButton(feedItem)
        // Without an image URL or type the recycled card's previous image and icon are cleared.
        feedItem.mobileImageUrl?.let { loadImage(it) } ?: Glide.with(itemView).clear(binding.ivBackground)
        feedItem.type?.let { setupContentIcon(it) } ?: binding.ivType.setImageDrawable(null)
    }

    open fun bindText(feedItem: FeedItem) {
        binding.tvTitle.text = feedItem.title
        binding.tvTime.text = feedItem.duration
        binding.llViewed.visibility = if (feedItem.isViewed) View.VISIBLE else View.GONE
    }

    fun bindBookmarkButton(feedItem: FeedItem) {
        // The safe call means a layout without a bookmark button just skips this.
        binding.bookmarkButton?.setBookmarkedState(feedItem.isBookmarked)
    }

    // Fills the unused title lines so that all cards keep the same height
    fun updatePaddings() {
        // Posting waits until the title has been measured, because lineCount is not yet valid
        // before then.
        binding.tvTitle.post {
            val lines = binding.tvTitle.lineCount
            if (binding.tvTitle.maxLines - lines == 0) {
                binding.tvExtraPadding.visibility = View.GONE
            } else {
                binding.tvExtraPadding.visibility = View.VISIBLE
                // With maxLines 3 and a title of 1 line, the filler gets 2 lines.
                binding.tvExtraPadding.setLines(binding.tvTitle.maxLines - lines)
            }
        }
    }

    fun loadImage(url: String) {
        // A new load into the same view replaces any pending load for it.
        Glide.with(itemView)
            .load(url)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.ivBackground)
    }

    fun setupContentIcon(type: String) {
        // An unknown type clears the icon.
        when (type) {
            ContentType.TEXT.type -> {
                binding.ivType.setImageResource(R.drawable.read_icon)
            }
            ContentType.AUDIO.type -> {
                binding.ivType.setImageResource(R.drawable.listen_icon)
            }
            ContentType.VIDEO.type -> {
                binding.ivType.setImageResource(R.drawable.small_play_icon)
            }
            else -> {
                binding.ivType.setImageDrawable(null)
            }
        }
    }
}
