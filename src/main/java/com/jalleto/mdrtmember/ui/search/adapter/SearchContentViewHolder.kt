/*
 * Fills one search result row from a FeedItem: content type icon and duration, a viewed marker,
 * bookmark state, and title, description and author text with highlight markup colored gold.
 * ButterKnife populates the view fields in init, and every bind method depends on that having run
 * first.
 */
package com.jalleto.mdrtmember.ui.search.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindColor
import butterknife.BindView
import butterknife.ButterKnife
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.model.FeedItem
import com.jalleto.mdrtmember.model.enums.ContentType
import com.jalleto.mdrtmember.ui.component.BookmarkWidgetComponent
import com.jalleto.mdrtmember.util.HtmlHighlightHandler
import com.jalleto.mdrtmember.util.StringUtil

open class SearchContentViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
  @BindColor(R.color.carbon_white_50) @JvmField var colorWhite50 = 0
  @BindColor(R.color.gold_50) @JvmField var gold50 = 0
  @BindView(R.id.content_type_text_view) @JvmField var contentTypeTextView: TextView? = null
  @BindView(R.id.title_text_view) @JvmField var titleTextView: TextView? = null
  @BindView(R.id.content_text_view) @JvmField var contentTextView: TextView? = null
  @BindView(R.id.search_author_textview) @JvmField var authorTextView: TextView? = null
  @BindView(R.id.ll_viewed) @JvmField var llViewed: LinearLayout? = null
  @BindView(R.id.bookmark_button) @JvmField var bookmarkButton: BookmarkWidgetComponent? = null

  init {
    ButterKnife.bind(this, itemView!!)
  }

  fun bindFeedItem(feedItem: FeedItem) {
    setupContentTypeAndTime(feedItem.type, feedItem.duration)

    // The viewed marker and the type label swap visibility. INVISIBLE rather than GONE keeps their
    // space, so the row layout does not shift.
    llViewed!!.visibility = if (feedItem.isViewed) View.VISIBLE else View.INVISIBLE
    contentTypeTextView!!.visibility = if (feedItem.isViewed) View.INVISIBLE else View.VISIBLE

    bindBookmarkButton(feedItem)

    if (feedItem.title != null) {
      StringUtil.applyHtmlTagHandler(titleTextView!!, feedItem.title, HtmlHighlightHandler(gold50))
    }

    // A null description hides the text view, so a recycled row does not show the previous item's
    // description.
    if (feedItem.description != null) {
      StringUtil.applyHtmlTagHandler(contentTextView!!, feedItem.description, HtmlHighlightHandler(gold50))
      contentTextView!!.visibility = View.VISIBLE
    } else {
      contentTextView!!.visibility = View.GONE
    }

    // The byline is uppercased in the default locale and put into a string resource before
    // highlighting. A null or empty byline hides the view.
    if (feedItem.authorByline != null && feedItem.authorByline.isNotEmpty()) {
      StringUtil.applyHtmlTagHandler(authorTextView!!, authorTextView!!.context.getString(R.string.search_result_author_byline, feedItem.authorByline.uppercase(java.util.Locale.getDefault())), HtmlHighlightHandler(gold50))
      authorTextView!!.visibility = View.VISIBLE
    } else {
      authorTextView!!.visibility = View.GONE
    }
  }

  /**
   * Also called on its own for bookmark-only payload updates. It turns off the loading spinner
   * that a bookmark tap turned on.
   */
  fun bindBookmarkButton(feedItem: FeedItem) {
    bookmarkButton!!.setBookmarkSpinnerEnabled(false)
    bookmarkButton!!.setBookmarkedState(feedItem.isBookmarked)
  }

  private fun setupContentTypeAndTime(type: String, duration: String) {
    val iconResId: Int
    // An unknown type leaves iconResId at 0, which draws no start icon, while the duration text is
    // still set.
    when (type) {
      ContentType.TEXT.type -> iconResId = R.drawable.read_icon
      ContentType.AUDIO.type -> iconResId = R.drawable.listen_icon
      ContentType.VIDEO.type -> iconResId = R.drawable.small_play_icon
      else -> iconResId = 0
    }

    contentTypeTextView!!.text = duration
    contentTypeTextView!!.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0)
  }


}
