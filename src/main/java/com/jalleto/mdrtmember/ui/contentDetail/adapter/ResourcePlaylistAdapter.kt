/*
 * Binds HomeContentItems into playlist rows: a Glide-loaded image, a title, a type icon next to
 * the duration, and a bookmark widget. Tapping the bookmark turns on the widget's spinner and
 * reports the item through ContentPlaylistListener. The caller then calls updateFeedItemBookmark,
 * which flips the item's bookmark flag in place and rebinds that row. Row taps go to
 * onMediaSelected.
 */
package com.jalleto.mdrtmember.ui.contentDetail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.model.enums.ContentType
import com.jalleto.mdrtmember.ui.component.BookmarkWidgetComponent
import com.jalleto.mdrtmember.ui.dashboard.model.HomeContentItem

class ResourcePlaylistAdapter(private val homeContentItems: List<HomeContentItem>,
                              private val listener: ContentPlaylistListener) : RecyclerView.Adapter<ResourcePlaylistAdapter.ContentPlaylistViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentPlaylistViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.layout_content_playlist_item, parent, false)

        return ContentPlaylistViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return homeContentItems.size
    }

    override fun onBindViewHolder(holder: ContentPlaylistViewHolder, position: Int) {
        val currentItem : HomeContentItem = homeContentItems[position]

        // Loads the small mobile image URL, center-cropped, into the row's image view on each
        // bind.
        Glide.with(holder.itemView.context)
                .load(currentItem.imageInfo?.mobileSmallUrl)
                .centerCrop()
                .into(holder.itemView.findViewById<ImageView>(R.id.feedItemImage))

        holder.itemView.findViewById<TextView>(R.id.mediaTitle).setText(currentItem.title)

        val contentItemTextView : TextView = holder.itemView.findViewById(R.id.contentTypeAndTime)

        // valueFor may yield null; getContentIcon maps null to the play icon.
        val displayType = ContentType.valueFor(currentItem.contentType)

        //Set the icons for each content type
        contentItemTextView.setCompoundDrawablesWithIntrinsicBounds(getContentIcon(displayType), 0, 0, 0)
        // This view shows the duration, with the type icon as its left drawable.
        holder.itemView.findViewById<TextView>(R.id.contentTypeAndTime).setText(currentItem.duration)

        //Bookmark logic
        holder.itemView.findViewById<BookmarkWidgetComponent>(R.id.bookmarkButton).setBookmarkedState(currentItem.userHasBookmarked)
        holder.itemView.findViewById<BookmarkWidgetComponent>(R.id.bookmarkButton).setOnClickListener(
                View.OnClickListener {
                    // Shows the spinner right away, before the listener reports the tap.
                    holder.itemView.findViewById<BookmarkWidgetComponent>(R.id.bookmarkButton).setBookmarkSpinnerEnabled(true)
                    listener.onBookmarkClicked(currentItem)
                }
        )
        // Both handlers capture this bind's item, and they are replaced on every rebind.
        holder.itemView.setOnClickListener { listener.onMediaSelected(currentItem) }
    }

    /**
     * Holds no view references, so onBindViewHolder looks up each view by id with findViewById on
     * every bind.
     */
    class ContentPlaylistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    interface ContentPlaylistListener
    {
        fun onBookmarkClicked(homeContentItem: HomeContentItem)
        fun onMediaSelected(homeContentItem: HomeContentItem)
    }

    /**
     * Toggles rather than sets the flag, and only on the first item whose objectId matches. For
     * example, an item with userHasBookmarked false becomes true and its row is rebound. Calling
     * it twice for the same id restores the original state, and an unknown id changes nothing.
     */
    fun updateFeedItemBookmark(objectId: Int) {
        val index = homeContentItems.indexOfFirst { it.objectId == objectId }

        if (index != -1) {
            homeContentItems[index].userHasBookmarked = !homeContentItems[index].userHasBookmarked
            notifyItemChanged(index)
        }
    }

    /**
     * TEXT gets the read icon and AUDIO the listen icon; every other type, and null, gets the play
     * icon.
     */
    private fun getContentIcon(contentType: ContentType?): Int
    {
        return when(contentType)
        {
            ContentType.TEXT -> R.drawable.read_icon
            ContentType.AUDIO -> R.drawable.listen_icon
            else -> R.drawable.small_play_icon
        }
    }
}
