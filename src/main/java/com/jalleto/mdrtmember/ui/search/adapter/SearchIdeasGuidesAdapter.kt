/*
 * Lists idea sets and guides found by search, each row showing a highlighted title, a count worded
 * by object class and a bookmark button. Taps go to the listener. Bookmark results come back
 * through updateIdeasGuidesBookmark, which changes the item in place and rebinds its row. Views
 * are looked up with findViewById on every bind rather than held in the view holder.
 */
package com.jalleto.mdrtmember.ui.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.ui.component.BookmarkWidgetComponent
import com.jalleto.mdrtmember.ui.dashboard.model.HomeContentType
import com.jalleto.mdrtmember.ui.search.model.SearchIdeaGuideContent
import com.jalleto.mdrtmember.util.HtmlHighlightHandler
import com.jalleto.mdrtmember.util.StringUtil

class SearchIdeasGuidesAdapter(private val content: List<SearchIdeaGuideContent>, private val listener: SearchGuidesListener) : RecyclerView.Adapter<SearchIdeasGuidesAdapter.SearchIdeasGuidesViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchIdeasGuidesViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.search_result_guide_item, parent, false)
    return SearchIdeasGuidesViewHolder(view)
  }

  override fun getItemCount(): Int {
    return content.size
  }

  override fun onBindViewHolder(holder: SearchIdeasGuidesViewHolder, position: Int) {
    // This local shadows the list property, so below this line content is the single row item.
    val content = content[position]
    val context = holder.itemView.context

    StringUtil.applyHtmlTagHandler(holder.itemView.findViewById<TextView>(R.id.guideTitle), content.title, HtmlHighlightHandler(ContextCompat.getColor(context, R.color.gold_50)))

    // Idea sets use the ideas count string; any other object class uses the resources count
    // string.
    if (content.objectClass == HomeContentType.IDEAS_SET.type) {
      holder.itemView.findViewById<TextView>(R.id.guideResourceCount).text = context.getString(R.string.home_ideas_count, content.resourceCount)
    } else {
      holder.itemView.findViewById<TextView>(R.id.guideResourceCount).text = context.getString(R.string.search_resources_count, content.resourceCount)
    }

    // The spinner is cleared on every bind and turned on when tapped, so it stays on until the row
    // is rebound.
    holder.itemView.findViewById<BookmarkWidgetComponent>(R.id.bookmarkButton).setBookmarkedState(content.userHasBookmarked)
    holder.itemView.findViewById<BookmarkWidgetComponent>(R.id.bookmarkButton).setBookmarkSpinnerEnabled(false)
    holder.itemView.findViewById<BookmarkWidgetComponent>(R.id.bookmarkButton).setOnClickListener {
      holder.itemView.findViewById<BookmarkWidgetComponent>(R.id.bookmarkButton).setBookmarkSpinnerEnabled(true)
      listener.onGuideBookmarkClicked(content)
    }
    holder.itemView.setOnClickListener { listener.onGuideClicked(content) }
  }

  class SearchIdeasGuidesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {}

  fun updateIdeasGuidesBookmark(ideaGuideId: Int, userHasBookmarked: Boolean) {
    // indexOfFirst returns -1 when no item has the id, and the list access below then throws.
    val index = this.content.indexOfFirst { it.id == ideaGuideId }
    this.content[index].userHasBookmarked = userHasBookmarked
    notifyItemChanged(index)
  }

  interface SearchGuidesListener {
    fun onGuideClicked(content: SearchIdeaGuideContent)
    fun onGuideBookmarkClicked(content: SearchIdeaGuideContent)
  }
}
