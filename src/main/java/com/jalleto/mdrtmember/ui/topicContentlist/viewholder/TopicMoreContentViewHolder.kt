/*
 * Binds one content item in the topic list: an optional section header, a content-type icon with
 * the duration, a viewed marker, the title, description and author byline, and the bookmark state.
 * Text goes through StringUtil.applyHtmlTagHandler with one HtmlHighlightHandler colour.
 * Visibility is set on every call rather than left at its default, because the holder is reused
 * for other items. The bookmark widget can also be read from outside through a property.
 */
package com.jalleto.mdrtmember.ui.topicContentlist.viewholder

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.model.FeedItem
import com.jalleto.mdrtmember.model.Topic
import com.jalleto.mdrtmember.model.enums.ContentType
import com.jalleto.mdrtmember.ui.component.BookmarkWidgetComponent
import com.jalleto.mdrtmember.ui.topicContentlist.TopicContentListAdapter
import com.jalleto.mdrtmember.util.HtmlHighlightHandler
import com.jalleto.mdrtmember.util.StringUtil
import java.util.Locale

class TopicMoreContentViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
  fun bindTopicMoreItem(topic: Topic, feedItem: FeedItem, listener: TopicContentListAdapter.Listener, header: Boolean) {
    // A single colour resource feeds every highlight handler in this bind, so title, description
    // and byline share one highlight colour.
    val color = ContextCompat.getColor(itemView.context, R.color.carbon_white_50)
    if (header) itemView.findViewById<TextView>(R.id.tvMoreHeader).visibility = View.VISIBLE else itemView.findViewById<TextView>(R.id.tvMoreHeader).visibility = View.GONE
    val contentTypeStr = feedItem.type
    // With no type, the time is shown without an icon.
    setupContentTypeAndTime(contentTypeStr, feedItem.duration)
    // Viewed items show the marker and hide the type and time label, and unviewed items do the
    // opposite. INVISIBLE keeps the hidden view's space, so the row height does not change between
    // the two states.
    itemView.findViewById<LinearLayout>(R.id.llViewed).visibility = if (feedItem.isViewed) View.VISIBLE else View.INVISIBLE
    itemView.findViewById<TextView>(R.id.tv_content_type_and_time).visibility = if (feedItem.isViewed) View.INVISIBLE else View.VISIBLE
    bindBookmarkButton(feedItem)
    val title = feedItem.title
    if (title != null) {
      StringUtil.applyHtmlTagHandler(itemView.findViewById(R.id.tv_title), title, HtmlHighlightHandler(color))
    }
    val description = feedItem.description
    if (description != null) {
      StringUtil.applyHtmlTagHandler(itemView.findViewById(R.id.tv_content), description, HtmlHighlightHandler(color))
      itemView.findViewById<TextView>(R.id.tv_content).visibility = View.VISIBLE
    } else {
      itemView.findViewById<TextView>(R.id.tv_content).visibility = View.GONE
    }
    val author = feedItem.authorByline
    // An empty byline is treated like a null one and hides the author line.
    if (author != null && author.isNotEmpty()) {
      val context = itemView.findViewById<TextView>(R.id.tv_author).context
      // Locale.ROOT makes the uppercasing the same on every device, so a language setting such as
      // Turkish cannot change how letters like i turn out.
      StringUtil.applyHtmlTagHandler(itemView.findViewById(R.id.tv_author), context.getString(R.string.search_result_author_byline, author.uppercase(Locale.ROOT)), HtmlHighlightHandler(color))
      itemView.findViewById<TextView>(R.id.tv_author).visibility = View.VISIBLE
    } else {
      itemView.findViewById<TextView>(R.id.tv_author).visibility = View.GONE
    }
    itemView.findViewById<BookmarkWidgetComponent>(R.id.bookmarkButton).setBookmarkedState(feedItem.isBookmarked)
    // The spinner is switched off on each bind so that a reused row does not keep a loading state
    // from its previous item.
    itemView.findViewById<BookmarkWidgetComponent>(R.id.bookmarkButton).setBookmarkSpinnerEnabled(false)
    bindBookmarkButton(feedItem)
  }

  fun bindBookmarkButton(feedItem: FeedItem) {
    // The lookup is nullable, so a layout without the button is skipped instead of throwing.
    val bookmarkButton = itemView.findViewById<BookmarkWidgetComponent?>(R.id.bookmarkButton)
    bookmarkButton?.setBookmarkedState(feedItem.isBookmarked)
  }

  /**
   * Looked up again on each access rather than cached.
   */
  val bookmarkButton: BookmarkWidgetComponent
    get() = itemView.findViewById(R.id.bookmarkButton)

  /**
   * The type string must equal the enum constant name exactly. For example, "VIDEO" gets the play
   * icon, while "video" or null gets no icon.
   */
  private fun setupContentTypeAndTime(contentTypeStr: String?, totalTime: String?) {
    // A missing or unknown type leaves 0, which clears any icon instead of keeping an old one.
    var drawable = 0
    when (contentTypeStr) {
      ContentType.VIDEO.name -> {
        drawable = R.drawable.small_play_icon
      }
      ContentType.AUDIO.name -> {
        drawable = R.drawable.listen_icon
      }
      ContentType.TEXT.name -> {
        drawable = R.drawable.read_icon
      }
    }
    itemView.findViewById<TextView>(R.id.tv_content_type_and_time).text = totalTime
    // The icon goes in the start (left) slot, and 0 in the other three slots leaves them empty.
    itemView.findViewById<TextView>(R.id.tv_content_type_and_time).setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0)
  }
}
