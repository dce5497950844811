package com.jalleto.mdrtmember.ui.themeFeed.feedLayoutManager

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays the feed cards out one under the other, full width, config.space pixels apart (or above one
 * another for Align.BOTTOM), and scrolls them vertically. The card entering from the far edge is
 * scaled down by config.scaleRatio and grows to full size as it reaches the top. The listener hears
 * when the last card is fully shown and when scrolling back leaves the end again.
 */
class FeedLayoutManager(private val config: FeedManagerConfig) : RecyclerView.LayoutManager() {

    interface Listener {
        fun onBottomReached()

        fun onScrollReactivated()
    }

    var listener: Listener? = null

    private var scrollOffset = 0
    private var itemHeight = 0
    private var bottomReached = false

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )

    override fun canScrollVertically(): Boolean = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // An empty list drops every view and starts again from the top.
        if (state.itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            scrollOffset = 0
            return
        }
        // The card height is measured once and then kept, so later changes to card height are not
        // picked up.
        if (itemHeight == 0) {
            // Every card is taken to be as tall as the first one.
            val first = recycler.getViewForPosition(0)
            measureChildWithMargins(first, 0, 0)
            itemHeight = getDecoratedMeasuredHeight(first)
            // The measured first view goes back to the recycler so fill can take it again.
            recycler.recycleView(first)
        }
        // Clamping keeps the offset valid after the list shrinks or the view is resized.
        scrollOffset = scrollOffset.coerceIn(0, maxScrollOffset(state))
        fill(recycler, state)
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        // Before the first layout there is nothing to scroll.
        if (childCount == 0 || dy == 0) return 0
        val target = (scrollOffset + dy).coerceIn(0, maxScrollOffset(state))
        val consumed = target - scrollOffset
        scrollOffset = target
        fill(recycler, state)
        notifyEndState(state)
        // Returning less than dy tells RecyclerView the edge was hit.
        return consumed
    }

    override fun scrollToPosition(position: Int) {
        // This puts that card at the top. An offset past the end is clamped in the next
        // onLayoutChildren.
        scrollOffset = position * step()
        requestLayout()
    }

    private fun step(): Int = itemHeight + config.space

    private fun maxScrollOffset(state: RecyclerView.State): Int {
        // For example, 10 cards 200 tall with a space of 20 give a step of 220 and content of
        // 2180. With 1000 visible, the maximum offset is 1180.
        val contentHeight = state.itemCount * step() - config.space
        return (contentHeight - (height - paddingTop - paddingBottom)).coerceAtLeast(0)
    }

    private fun fill(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // Every pass lays all visible cards out again from scratch.
        detachAndScrapAttachedViews(recycler)
        val step = step()
        // A step of 0 (no card height and no space) would divide by zero below.
        if (step <= 0) return
        val visibleHeight = height - paddingTop - paddingBottom
        // The first card may be partly scrolled past the top, so its offsetInList can be negative.
        val firstPosition = (scrollOffset / step).coerceAtLeast(0)
        val fromTop = (config.align ?: Align.TOP).layoutDirection > 0
        var position = firstPosition
        while (position < state.itemCount) {
            val offsetInList = position * step - scrollOffset
            if (offsetInList >= visibleHeight) break
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val top = if (fromTop) {
                paddingTop + offsetInList
            } else {
                // With Align.BOTTOM, offsets are measured up from the bottom padding instead.
                height - paddingBottom - offsetInList - getDecoratedMeasuredHeight(view)
            }
            layoutDecoratedWithMargins(
                view, paddingLeft, top,
                paddingLeft + getDecoratedMeasuredWidth(view), top + getDecoratedMeasuredHeight(view)
            )
            applyScale(view, offsetInList, visibleHeight)
            position++
        }
        // Views left in the scrap list are off screen now.
        for (scrap in ArrayList(recycler.scrapList)) {
            recycler.recycleView(scrap.itemView)
        }
    }

    /**
     * Full size at the top; the further down a card is, the smaller, down to 1 - scaleRatio at the
     * far edge.
     */
    private fun applyScale(view: View, offsetInList: Int, visibleHeight: Int) {
        if (config.scaleRatio <= 0f || visibleHeight <= 0) {
            view.scaleX = 1f
            view.scaleY = 1f
            return
        }
        // For example, with a scaleRatio of 0.2, a card 500 into a 1000 high view gets 1 - 0.2 *
        // 0.5 = 0.9. Negative offsets clamp to full size.
        val fraction = (offsetInList.toFloat() / visibleHeight).coerceIn(0f, 1f)
        val scale = 1f - config.scaleRatio * fraction
        view.scaleX = scale
        view.scaleY = scale
    }

    private fun notifyEndState(state: RecyclerView.State) {
        val atEnd = scrollOffset >= maxScrollOffset(state)
        // The listener hears only changes of state, not every scroll step at the end. This runs
        // only from scrollVerticallyBy, so layout passes never notify.
        if (atEnd && !bottomReached) {
            bottomReached = true
            listener?.onBottomReached()
        } else if (!atEnd && bottomReached) {
            bottomReached = false
            listener?.onScrollReactivated()
        }
    }
}
