/*
 * Fills one guide row through its view binding with the title, a Glide-loaded image from the
 * mobile URL, the viewed marker and the bookmark state. Tapping bookmark turns the button's
 * spinner on and forwards the guide to the listener. Each bind turns the spinner off again, so a
 * rebind, for example from updateGuideBookmark, ends it.
 */
package com.jalleto.mdrtmember.ui.guides.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jalleto.mdrtmember.databinding.ListItemGuideBinding
import com.jalleto.mdrtmember.ui.guides.model.Guide

class GuidesListViewHolder(private val binding: ListItemGuideBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindGuide(guide: Guide, listener: GuidesListListener?) {
        binding.guideTitle.text = guide.title
        Glide.with(this.itemView.context).load(guide.imageInfo?.mobileUrl)
            .into(binding.guideImage)
        // INVISIBLE hides the marker but keeps its space in the layout, unlike GONE.
        binding.viewedContainer.visibility =
            if (guide.userHasViewed) View.VISIBLE else View.INVISIBLE
        binding.bookmarkButton.setBookmarkedState(guide.userHasBookmarked)
        binding.bookmarkButton.setBookmarkSpinnerEnabled(false)
        // The listener is optional, so a null one only shows the spinner.
        binding.bookmarkButton.setOnClickListener {
            binding.bookmarkButton.setBookmarkSpinnerEnabled(true)
            if (listener != null) {
                listener.onGuideBookmarkClicked(guide)
            }
        }
        this.itemView.setOnClickListener { if (listener != null) listener.onGuideClicked(guide) }
    }
}
