/*
 * Shows a list of ideas as rows with a title, plus a side border and checkmark only when the idea
 * has been viewed, and reports row taps to the listener. The list arrives through setIdeas, which
 * replaces it whole and rebinds every row; until then the count is zero. Each bind sets the title
 * and the viewed marks, then installs touch and click listeners. While a row is pressed, the touch
 * listener tints the border and swaps the checkmark to its white image.
 */
package com.jalleto.mdrtmember.ui.ideas

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.databinding.LayoutSectionItemBinding
import com.jalleto.mdrtmember.ui.ideas.model.Idea

class IdeaSectionAdapter(private val context: Context, private val listener: IdeaSectionListener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface IdeaSectionListener {
        fun onIdeaSectionClicked(idea: Idea)
    }

    /**
     * Null until setIdeas is called; getItemCount then reports 0, so onBindViewHolder is never
     * reached without a list.
     */
    private var ideas: List<Idea>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LayoutSectionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return IdeaSectionViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return this.ideas?.size ?: 0
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates IdeaSectionViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        ideas?.let {
            val recipe = it[position]
            (holder as IdeaSectionViewHolder).bind(recipe)
        }
    }

    inner class IdeaSectionViewHolder(val binding: LayoutSectionItemBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(idea: Idea) {
            binding.sectionTitle.text = idea.title

            checkBookmarkButton(idea, binding)

            setupListeners(idea, binding)
        }
    }

    /**
     * Both views are set in each branch because holders are reused: a row rebound from a viewed
     * idea to an unviewed one would otherwise keep its checkmark.
     */
    private fun checkBookmarkButton(idea: Idea, binding: LayoutSectionItemBinding) {
        if (idea.userHasViewed) {
            binding.itemSideBorder.visibility = View.VISIBLE
            binding.checkmarkImage.visibility = View.VISIBLE
        } else {
            binding.itemSideBorder.visibility = View.GONE
            binding.checkmarkImage.visibility = View.GONE
        }
    }

    private fun setupListeners(idea: Idea, binding: LayoutSectionItemBinding) {
        // Returning false leaves the event unconsumed, so the view still handles the press and the
        // click listener below fires; ACTION_CANCEL restores the colors when the gesture is taken
        // away, for example by a scroll.
        binding.root.setOnTouchListener { view, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    binding.root.isPressed = true
                    binding.itemSideBorder.setBackgroundColor(ContextCompat.getColor(context, R.color.link_blue))
                    binding.checkmarkImage.setImageResource(R.drawable.ic_viewed_checkmark_white)
                }
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    binding.root.isPressed = false
                    binding.itemSideBorder.setBackgroundColor(ContextCompat.getColor(context, R.color.brownish_grey))
                    binding.checkmarkImage.setImageResource(R.drawable.ic_viewed_checkmark)
                }
            }

            false
        }

        // Set again on each bind so the click reports the idea currently bound to this reused row.
        binding.root.setOnClickListener {
            listener.onIdeaSectionClicked(idea)
        }
    }

    /**
     * Stores the given list reference and redraws every row rather than diffing.
     */
    fun setIdeas(ideas: List<Idea>) {
        this.ideas = ideas
        notifyDataSetChanged()
    }
}
