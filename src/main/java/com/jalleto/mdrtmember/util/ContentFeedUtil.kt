/*
 * Fills a flexbox with one label per topic, inflating the given layout for each, coloring and
 * padding its text, and wiring clicks to the optional listener.
 */
package com.jalleto.mdrtmember.util

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import com.google.android.flexbox.FlexboxLayout
import com.jalleto.mdrtmember.model.Topic
import com.jalleto.mdrtmember.ui.topicContentlist.TopicClickListener

object ContentFeedUtil {
    @JvmStatic
    fun populateTopics(context: Context, flexboxLayout: FlexboxLayout, topics: List<Topic>?, @ColorRes textColor: Int,
                       @LayoutRes layoutId: Int, listener: TopicClickListener?) {
        // A null list returns before clearing, so the existing labels stay; an empty list clears
        // them all.
        if(topics == null) return
        flexboxLayout.removeAllViews()
        val pixelsIn8Dips = NumberUtil.dpValue(context, 8f)
        val pixelsIn20Dips = NumberUtil.dpValue(context, 20f)
        for (topic in topics) {
            // The layout's root must be a LinearLayout whose first child is a TextView, or the
            // casts throw ClassCastException.
            val topicLayout = LayoutInflater.from(context).inflate(layoutId, null, false) as LinearLayout
            val topicTextView = topicLayout.getChildAt(0) as TextView
            topicTextView.setTextColor(context.resources.getColor(textColor))
            topicTextView.text = topic.name
            // Gives 20 dp left and right and 8 dp top and bottom, converted to pixels once before
            // the loop.
            topicTextView.setPadding(pixelsIn20Dips, pixelsIn8Dips, pixelsIn20Dips, pixelsIn8Dips)
            // With a null listener the labels are not clickable.
            listener?.let { clickListener -> topicTextView.setOnClickListener{clickListener.onTopicClicked(topic)}}
            flexboxLayout.addView(topicLayout)
        }
    }
}
