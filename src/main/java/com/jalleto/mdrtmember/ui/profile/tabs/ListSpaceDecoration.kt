package com.jalleto.mdrtmember.ui.profile.tabs

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts a gap of the given pixels between the cards of a vertical list: below every item but the
 * last, so the list neither starts nor ends with extra space.
 */
class ListSpaceDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val itemCount = state.itemCount
        // NO_POSITION (a view being removed) and the last item get no gap. With 3 items, positions
        // 0 and 1 get space below and position 2 gets none.
        if (position != RecyclerView.NO_POSITION && position < itemCount - 1) {
            outRect.bottom = space
        } else {
            outRect.bottom = 0
        }
    }
}
