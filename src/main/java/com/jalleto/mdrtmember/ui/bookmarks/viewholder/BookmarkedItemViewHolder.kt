/*
 * Binds one bookmarked content item into a related-content list row. bindItem sets fixed colours,
 * loads the small mobile image with Glide, fills the title and viewed badge, and then chooses an
 * icon and a label for the duration slot from the item's object type. Idea sets with a colour code
 * also tint the thumbnail. bindBookmarkButton touches only the bookmark button, so it can be
 * called alone. An object type that matches none of the four branches leaves the icon and duration
 * as the last bound item set them.
 */
package com.jalleto.mdrtmember.ui.bookmarks.viewholder

import android.graphics.Color
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.databinding.ListItemRelatedContentBinding
import com.jalleto.mdrtmember.model.enums.ContentType
import com.jalleto.mdrtmember.ui.dashboard.model.HomeContentItem
import com.jalleto.mdrtmember.ui.dashboard.model.HomeContentType

class BookmarkedItemViewHolder(private val binding: ListItemRelatedContentBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindItem(feedItem: HomeContentItem) {
        // Text colours and the bookmark background are set on every bind. This overrides whatever
        // the shared layout declares for these views.
        binding.tvTitle.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
        binding.tvDuration.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
        binding.bookmarkButton.setBackgroundColor(
            ContextCompat.getColor(
                itemView.context,
                R.color.brownish_grey_30
            )
        )

        // Glide is tied to the image view's context, so the request follows that context's
        // lifecycle.
        Glide.with(binding.ivContent.context)
            .load(feedItem.imageInfo?.mobileSmallUrl)
            .into(binding.ivContent)
        binding.tvTitle.text = feedItem.title
        // INVISIBLE keeps the badge's space, so rows with and without a viewed badge keep the same
        // layout.
        binding.llViewed.visibility = if (feedItem.userHasViewed) View.VISIBLE else View.INVISIBLE
        // Letter spacing is measured in ems, so 0.2f adds a fifth of the text size between
        // characters.
        binding.viewedText.letterSpacing = 0.2f

        bindBookmarkButton(feedItem)

        // Only the first matching branch runs. Each branch compares objectType with the raw type
        // string of a HomeContentType.
        when {
            feedItem.objectType == HomeContentType.THEME_CONTENT.type -> {
                // A theme item with no or an unknown content type clears the icon and duration
                // that this holder showed last.
                feedItem.contentType?.let { ContentType.valueFor(it) }?.let {
                    // The inner when is used as an expression, so it must be exhaustive over
                    // ContentType. A new enum constant will not compile until it gets an icon
                    // here.
                    binding.ivContentType.setImageResource(
                        when (it) {
                            ContentType.TEXT -> R.drawable.read_icon
                            ContentType.VIDEO -> R.drawable.small_play_icon
                            ContentType.AUDIO -> R.drawable.listen_icon
                        }
                    )
                    // Only theme content shows a real duration. The other branches put a type
                    // label in the same view.
                    binding.tvDuration.text = feedItem.duration
                } ?: run {
                    binding.ivContentType.setImageDrawable(null)
                    binding.tvDuration.text = null
                }
            }
            // Idea sets and single ideas share the idea icon and the ideas menu label.
            feedItem.objectType == HomeContentType.IDEAS_SET.type -> {
                binding.ivContentType.setImageResource(R.drawable.ic_idea_home)
                binding.tvDuration.text = itemView.context.getString(R.string.menu_ideas)
            }
            feedItem.objectType == HomeContentType.IDEA.type -> {
                binding.ivContentType.setImageResource(R.drawable.ic_idea_home)
                binding.tvDuration.text = itemView.context.getString(R.string.menu_ideas)
            }
            feedItem.objectType == HomeContentType.GUIDE.type -> {
                binding.ivContentType.setImageResource(R.drawable.ic_guide)
                binding.tvDuration.text = itemView.context.getString(R.string.guide_label)
            }
        }

        // Only idea sets with a non-empty colour code tint the thumbnail. Color.parseColor accepts
        // forms such as "#FF8800" and throws IllegalArgumentException for a string it cannot
        // parse.
        if ((feedItem.objectType == HomeContentType.IDEAS_SET.type) && !feedItem.colorCode.isNullOrEmpty()) {
            binding.thumbnail.setBackgroundColor(Color.parseColor(feedItem.colorCode))
        }
    }

    /**
     * Reads only userHasBookmarked, so the button can be refreshed after a bookmark toggles
     * without rebinding the row.
     */
    fun bindBookmarkButton(feedItem: HomeContentItem) {
        binding.bookmarkButton.setBookmarkedState(feedItem.userHasBookmarked)
    }
}
