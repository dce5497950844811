/*
 * Binds one guide into a horizontal list row, showing its title, its mobile image loaded by Glide,
 * a viewed marker and a bookmark button, and passes bookmark and row taps to an optional listener.
 */
package com.jalleto.mdrtmember.ui.topicContentlist

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jalleto.mdrtmember.databinding.ListItemGuideHorizontalBinding
import com.jalleto.mdrtmember.ui.guides.adapter.GuidesListListener
import com.jalleto.mdrtmember.ui.guides.model.Guide

class HorizontalGuidesListViewHolder(private val binding: ListItemGuideHorizontalBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindGuide(guide: Guide, listener: GuidesListListener?) {
        binding.guideTitle.text = guide.title
        Glide.with(itemView.context).load(guide.imageInfo?.mobileUrl).into(binding.guideImage)
        if (guide.userHasViewed) {
            binding.viewedContainer.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the marker's space in the layout, so rows of viewed and unviewed
            // guides stay the same size.
            binding.viewedContainer.visibility = View.INVISIBLE
        }

        binding.bookmarkButton.setBookmarkedState(guide.userHasBookmarked)
        // Rows are recycled, so the spinner is reset on every bind; otherwise a spinner started by
        // a tap on an earlier guide could still show.
        binding.bookmarkButton.setBookmarkSpinnerEnabled(false)
        binding.bookmarkButton.setOnClickListener {
            // Nothing in this holder turns the spinner off again; it is cleared only by the next
            // bind.
            binding.bookmarkButton.setBookmarkSpinnerEnabled(true)
            listener?.onGuideBookmarkClicked(guide)
        }

        itemView.setOnClickListener {
            listener?.onGuideClicked(guide)
        }
    }
}
