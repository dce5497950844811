/*
 * Fills a FlexboxLayout with one inflated tag chip per string, so the flexbox wraps the chips into
 * a cloud.
 */
package com.jalleto.mdrtmember.ui.themeFeed.viewholder

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.flexbox.FlexboxLayout
import com.jalleto.mdrtmember.R

class TagCloudViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.tag_container)
    @kotlin.jvm.JvmField var tagContainerFlexbox: FlexboxLayout? = null

    init {
        ButterKnife.bind(this, itemView)
    }

    private fun populateTags(tags: List<String>?) {
        // A null list adds nothing. Chips are only appended and existing children are kept, so
        // populating twice adds a second set.
        tags ?: return
        for (contentTag in tags) {
            // Inflating with a null parent and attachToRoot false returns the layout's root, which
            // the cast requires to be a LinearLayout.
            val tagView =
                LayoutInflater.from(itemView.context)
                    .inflate(
                        R.layout.flexbox_topic_blue_outline_black_bg,
                        null,
                        false
                    ) as LinearLayout
            // The layout's first child must be the label TextView, or this cast fails.
            val tagText = tagView.getChildAt(0) as TextView
            tagText.text = contentTag
            tagContainerFlexbox!!.addView(tagView)
        }
    }
}
