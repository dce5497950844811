/*
 * Renders a dashboard row with a title, an optional subtitle, a "view all" text button and a
 * horizontal RecyclerView of feed items. Each public property setter stores its value and pushes
 * it straight into the inflated binding, so the binding must exist before any property is
 * assigned. For that reason init inflates first and then applies the XML attributes through those
 * same setters. Callers supply the list content through setFeedItems and receive "view all" taps
 * through a FeedItemRowListener registered with setDashboardFeedItemsRowListener.
 */
package com.jalleto.mdrtmember.ui.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import carbon.widget.ConstraintLayout
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.databinding.LayoutDashboardFeedItemsRowBinding

class FeedItemsRow(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    private val binding: LayoutDashboardFeedItemsRowBinding
    /**
     * Stays null until setDashboardFeedItemsRowListener is called, so taps on the view-all text
     * before then are dropped by the safe call.
     */
    private var feedItemRowListener: FeedItemRowListener? = null

    interface FeedItemRowListener {
        fun onViewAllClicked()
    }

    var title: String = ""
        set(value) {
            field = value
            setFeedItemsTitle(value)
        }

    var subtitle: String = ""
        set(value) {
            field = value
            setFeedItemsSubtitle(value)
        }

    var showTitle: Boolean = true
        set(value) {
            field = value
            setShowFeedItemsTitle(value)
        }

    var showSubtitle: Boolean = true
        set(value) {
            field = value
            setShowFeedItemsSubtitle(value)
        }

    /**
     * Not read from attributes in init, so the button keeps its layout-defined text and visibility
     * until this is first assigned.
     */
    var viewAllText: String = ""
        set(value) {
            field = value
            setViewAllButtonText(value)
        }

    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).apply {
            // Passing true attaches the inflated children directly to this ConstraintLayout as
            // their parent.
            binding = LayoutDashboardFeedItemsRowBinding.inflate(this, this@FeedItemsRow, true)
        }
        context.theme.obtainStyledAttributes(attrs, R.styleable.FeedItemsRow, 0, 0).apply {
            try {
                // Title and subtitle are assigned only when the attribute is present; otherwise
                // the text views keep whatever the layout defines.
                getString(R.styleable.FeedItemsRow_title)?.apply {
                    title = this
                }
                getString(R.styleable.FeedItemsRow_subtitle)?.apply {
                    subtitle = this
                }
                getBoolean(R.styleable.FeedItemsRow_show_title, true).apply {
                    showTitle = this
                }
                // The attribute default here is false, unlike the property's initial true, so a
                // row declared without show_subtitle hides its subtitle.
                getBoolean(R.styleable.FeedItemsRow_show_subtitle, false).apply {
                    showSubtitle = this
                }
            } finally {
                // Recycling in finally returns the TypedArray even if a setter above throws.
                recycle()
            }
        }
        setupFeedItemsList()
        setupListener()
    }

    private fun setupFeedItemsList() =
            binding.run {
                feedItemsList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            }


    private fun setupListener() =
            binding.run {
                viewAllButtonText.setOnClickListener {
                    feedItemRowListener?.onViewAllClicked()
                }
            }

    /**
     * Replaces the layout manager set in init with an identical horizontal one before attaching
     * the adapter. It then animates the list's alpha to 1 from whatever alpha the list currently
     * has.
     */
    fun setFeedItems(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
            binding.run {
                feedItemsList.setHasFixedSize(true)
                feedItemsList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                feedItemsList.adapter = adapter
                feedItemsList.animate().alpha(1f)
            }
    }

    fun setDashboardFeedItemsRowListener(listener: FeedItemRowListener) {
        feedItemRowListener = listener
    }

    private fun setFeedItemsTitle(title: String) {
        binding.feedItemsTitle.text = title

        invalidate()
        requestLayout()
    }

    private fun setShowFeedItemsTitle(show: Boolean) {
        if (show) {
            binding.feedItemsTitle.visibility = View.VISIBLE
        } else {
            binding.feedItemsTitle.visibility = View.GONE
        }
    }

    private fun setFeedItemsSubtitle(subtitle: String) {
        binding.feedItemsSubtitle.text = subtitle
        invalidate()
        requestLayout()
    }

    private fun setShowFeedItemsSubtitle(show: Boolean) {
        if (show) {
            binding.feedItemsSubtitle.visibility = View.VISIBLE
        } else {
            binding.feedItemsSubtitle.visibility = View.GONE
        }
    }

    private fun setViewAllButtonText(text: String) {
        binding.viewAllButtonText.text = text
        // Visibility follows the text the view ends up holding: an empty or whitespace-only string
        // such as "  " hides the button, and any other text shows it.
        if(binding.viewAllButtonText.text.isNullOrBlank()) {
            binding.viewAllButtonText.visibility = View.GONE
        } else {
            binding.viewAllButtonText.visibility = View.VISIBLE
        }
    }
}
