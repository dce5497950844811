/*
 * Binds one content item into a horizontal card with a title, a time or subtitle line, a type
 * icon, a background image and a bookmark button. bindFeedItem hooks the title's layout callback,
 * then fills text, bookmark state, image and icon in that order. bindText and setupContentIcon
 * choose what to show by comparing the raw objectType and contentType strings. Once the title is
 * laid out, updatePaddings gives an extra text view the lines the title does not use. This makes
 * one- and two-line titles take the same height.
 */
package com.jalleto.mdrtmember.ui.bookmarks.viewholder

import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.databinding.ListItemContentHorizontalBinding
import com.jalleto.mdrtmember.model.enums.ContentType
import com.jalleto.mdrtmember.ui.dashboard.model.HomeContentItem
import com.jalleto.mdrtmember.ui.dashboard.model.HomeContentType

class MostReferencedItemViewHolder(private val binding: ListItemContentHorizontalBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindFeedItem(feedItem: HomeContentItem) {
        // The padding depends on the title's final line count, which is only known after layout.
        // For that reason it is computed from the title's layout callback rather than here.
        binding.tvTitle.setOnLayoutListener { updatePaddings() }

        bindText(feedItem)
        bindBookmarkButton(feedItem)

        // The clear runs whenever this chain yields null. loadImage returns Unit, so only a
        // non-null URL skips the clear.
        feedItem.imageInfo?.let {
            // With no image info or no URL the previous image of a recycled holder is cleared.
            it.mobileSmallUrl?.let { imageUrl -> loadImage(imageUrl) }
        } ?: Glide.with(itemView).clear(binding.ivBackground)
        // For theme content, a null contentType clears the icon. Ideas, idea sets and guides get
        // fixed icons. Any other object type leaves the icon unchanged.
        if (feedItem.objectType == HomeContentType.THEME_CONTENT.type) {
            feedItem.contentType?.let {
                setupContentIcon(it)
            } ?: binding.ivType.setImageDrawable(null)
        } else if (feedItem.objectType == HomeContentType.IDEAS_SET.type) {
            binding.ivType.setImageResource(R.drawable.ic_idea_home)
        } else if (feedItem.objectType == HomeContentType.IDEA.type) {
            binding.ivType.setImageResource(R.drawable.ic_idea_home)
        } else if (feedItem.objectType == HomeContentType.GUIDE.type) {
            binding.ivType.setImageResource(R.drawable.ic_guide)
        }
        // Only idea sets with a non-empty colour code tint the background. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        if ((feedItem.objectType == HomeContentType.IDEAS_SET.type) && !feedItem.colorCode.isNullOrEmpty()) {
            binding.ivBackground.setBackgroundColor(Color.parseColor(feedItem.colorCode))
        }
    }

    /**
     * Caps the title at two lines, which updatePaddings treats as the target height. The viewed
     * badge uses GONE here, so its space collapses when the item is unviewed.
     */
    private fun bindText(feedItem: HomeContentItem) {
        binding.tvTitle.text = feedItem.title
        binding.tvTitle.maxLines = 2
        binding.llViewed.visibility = if (feedItem.userHasViewed) {
            View.VISIBLE
        } else {
            View.GONE
        }
        when {
            // The second line shows the duration for theme content, the subtitle for ideas and
            // idea sets, and a fixed label for guides.
            feedItem.objectType == HomeContentType.THEME_CONTENT.type -> {
                binding.tvTime.text = feedItem.duration
            }
            feedItem.objectType == HomeContentType.IDEAS_SET.type -> {
                binding.tvTime.text = feedItem.subtitle
            }
            feedItem.objectType == HomeContentType.IDEA.type -> {
                binding.tvTime.text = feedItem.subtitle
            }
            feedItem.objectType == HomeContentType.GUIDE.type -> {
                binding.tvTime.text = itemView.context.getString(R.string.guide_label)
            }
        }
    }

    fun bindBookmarkButton(feedItem: HomeContentItem) {
        // The safe call skips the update when bookmarkButton is null.
        binding.bookmarkButton?.setBookmarkedState(feedItem.userHasBookmarked)
    }

    /**
     * Matches on the raw type string. An unknown value clears the icon.
     */
    private fun setupContentIcon(contentType: String) {
        when {
            contentType == ContentType.TEXT.type ->
                binding.ivType.setImageResource(R.drawable.read_icon)
            contentType == ContentType.AUDIO.type ->
                binding.ivType.setImageResource(R.drawable.listen_icon)
            contentType == ContentType.VIDEO.type ->
                binding.ivType.setImageResource(R.drawable.small_play_icon)
            else -> binding.ivType.setImageDrawable(null)
        }
    }

    /**
     * Keeps the title plus the extra lines equal to maxLines. With maxLines 2, a one-line title
     * gives tvExtraPadding one line, and a two-line title hides it.
     */
    private fun updatePaddings() {
        // post runs the check on a later turn of the UI thread, so lineCount reads the laid-out
        // text. TextView reports 0 lines before it has a layout.
        binding.tvTitle.post {
            val lines = binding.tvTitle.lineCount
            if (binding.tvTitle.maxLines - lines == 0) {
                binding.tvExtraPadding.visibility = View.GONE
            } else {
                binding.tvExtraPadding.visibility = View.VISIBLE
                binding.tvExtraPadding.setLines(binding.tvTitle.maxLines - lines)
            }
        }
    }

    /**
     * The request is bound to itemView, the same target that bindFeedItem clears. The cross-fade
     * blends in the new image.
     */
    private fun loadImage(url: String) {
        Glide.with(itemView)
            .load(url)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.ivBackground)
    }
}
