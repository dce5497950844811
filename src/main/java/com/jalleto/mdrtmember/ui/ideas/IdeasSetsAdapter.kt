/*
 * Shows a scrolling list of idea sets, one row each, and passes row and bookmark taps back through
 * a listener. The adapter owns one mutable list whose order gives each row's position. addIdeas
 * appends to it, clearIdeas empties it and updateIdeaBookmark patches one entry's bookmark flag,
 * and each then tells the RecyclerView to redraw. onBindViewHolder fills a row with the title, a
 * Glide-loaded image, the viewed marker and the bookmark state. A bookmark tap turns the row's
 * spinner on, and only the next bind of that row, such as the one updateIdeaBookmark triggers,
 * turns it off.
 */
package com.jalleto.mdrtmember.ui.ideas

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import carbon.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.databinding.ListItemIdeaSetBinding
import com.jalleto.mdrtmember.ui.component.BookmarkWidgetComponent
import com.jalleto.mdrtmember.ui.ideas.model.IdeaSet

/**
 * Receives row and bookmark taps. Every call to it is a safe call, so while it is null the taps do
 * nothing.
 */
class IdeasSetsAdapter constructor(
    private var listener: MemberTestedIdeasListListener?
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for all rows, where an index here equals the adapter position. It changes only
     * through addIdeas, clearIdeas and updateIdeaBookmark, and each of them notifies the
     * RecyclerView afterwards.
     */
    private val ideaSets = arrayListOf<IdeaSet>()

    inner class MemberIdeasViewHolder constructor(val binding: ListItemIdeaSetBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(ideaSet: IdeaSet) {
            binding.ideaTitle.text  = ideaSet.title
            Glide.with(itemView.context)
                .load(ideaSet.imageInfo?.mobileUrl)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Show the set's banner colour when the image can't be loaded
                        if(ideaSet.bannerColor?.isNotEmpty() == true) {
                            // Color.parseColor throws IllegalArgumentException on a non-empty
                            // string it cannot parse, so a malformed bannerColor leaves the
                            // background as is.
                            try {
                                binding.ideaImage.setBackgroundColor(Color.parseColor(ideaSet.bannerColor))
                            } catch (ex: IllegalArgumentException) {
                            }
                        }
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }
                })
                .into(binding.ideaImage)
            if(ideaSet.userHasViewed) {
                binding.viewedContainer.visibility = LinearLayout.VISIBLE
            } else {
                binding.viewedContainer.visibility = LinearLayout.INVISIBLE
            }
            binding.bookmarkButton.setBookmarkedState(ideaSet.userHasBookmarked)
            binding.bookmarkButton.setBookmarkSpinnerEnabled(false)
            binding.bookmarkButton.setOnClickListener {
                binding.bookmarkButton.setBookmarkSpinnerEnabled(true)
                listener?.onIdeaBookmarkClicked(ideaSet)
            }
            binding.root.setOnClickListener {
                listener?.onIdeaClicked(ideaSet)
            }
        }
    }

    /**
     * Every row uses the same layout, so viewType is ignored. The binding is inflated with
     * attachToParent false because the RecyclerView adds the row view itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return MemberIdeasViewHolder(
            ListItemIdeaSetBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false)
        )
    }

    override fun getItemCount(): Int {
        return ideaSets.size
    }

    /**
     * Finds each view by id on every bind and replaces both click listeners. A recycled row
     * therefore reports the idea set it now shows, as that set was at bind time.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val ideaSet = ideaSets[position]
        val itemView = holder.itemView
        itemView.findViewById<TextView>(R.id.ideaTitle).text = ideaSet.title
        Glide.with(itemView.context)
            .load(ideaSet.imageInfo?.mobileUrl)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Show the set's banner colour when the image can't be loaded
                    if(ideaSet.bannerColor?.isNotEmpty() == true) {
                        // Color.parseColor throws IllegalArgumentException on a non-empty string
                        // it cannot parse, so a malformed bannerColor leaves the background as is.
                        try {
                            itemView.findViewById<ImageView>(R.id.ideaImage).setBackgroundColor(Color.parseColor(ideaSet.bannerColor))
                        } catch (ex: IllegalArgumentException) {
                        }
                    }
                    // Returning false lets Glide carry on with its normal failure handling for the
                    // image view, so the banner colour is only an added background.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide put the loaded drawable into the image view as
                    // usual.
                    return false
                }
            })
            .into(itemView.findViewById<ImageView>(R.id.ideaImage))
        // INVISIBLE rather than GONE keeps the marker's space in the layout, so a row's size does
        // not change with its viewed state.
        if(ideaSet.userHasViewed) {
            itemView.findViewById<LinearLayout>(R.id.viewedContainer).visibility = LinearLayout.VISIBLE
        } else {
            itemView.findViewById<LinearLayout>(R.id.viewedContainer).visibility = LinearLayout.INVISIBLE
        }
        itemView.findViewById<BookmarkWidgetComponent>(R.id.bookmarkButton).setBookmarkedState(ideaSet.userHasBookmarked)
        // Reset on each bind, so the spinner started by a bookmark tap stops once
        // updateIdeaBookmark rebinds this row.
        itemView.findViewById<BookmarkWidgetComponent>(R.id.bookmarkButton).setBookmarkSpinnerEnabled(false)
        itemView.findViewById<BookmarkWidgetComponent>(R.id.bookmarkButton).setOnClickListener {
            itemView.findViewById<BookmarkWidgetComponent>(R.id.bookmarkButton).setBookmarkSpinnerEnabled(true)
            listener?.onIdeaBookmarkClicked(ideaSet)
        }
        itemView.setOnClickListener {
            listener?.onIdeaClicked(ideaSet)
        }
    }

    /**
     * Appends to the current rows without checking ids, so an idea set passed twice shows twice.
     * The whole list is then redrawn.
     */
    fun addIdeas(ideaSets: List<IdeaSet>) {
        this.ideaSets.addAll(ideaSets)
        notifyDataSetChanged()
    }

    /**
     * Removes every row, and a later addIdeas starts again from position 0.
     */
    fun clearIdeas() {
        this.ideaSets.clear()
        notifyDataSetChanged()
    }

    /**
     * Finds the first stored set with a matching id, copies only its userHasBookmarked flag and
     * redraws that one row. A null argument or an unknown id changes nothing. For example, a match
     * at index 3 rebinds item 3, which shows the new state and switches its spinner off.
     */
    fun updateIdeaBookmark(ideaSet: IdeaSet?) {
        if(ideaSet != null) {
            val index = ideaSets.indexOfFirst { it.id == ideaSet.id }
            if(index != -1) {
                ideaSets[index].userHasBookmarked = ideaSet.userHasBookmarked
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Row callbacks: onIdeaClicked fires for a tap on the row and onIdeaBookmarkClicked for a tap
     * on its bookmark button. Each receives the idea set bound to that row.
     */
    interface MemberTestedIdeasListListener {
        fun onIdeaClicked(ideaSet: IdeaSet)
        fun onIdeaBookmarkClicked(ideaSet: IdeaSet)
    }
}
