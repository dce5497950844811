/*
 * Holds one suggested-search row, binds its root layout and keyword text with ButterKnife when
 * created, and styles the row by suggestion type when bound.
 */
package com.jalleto.mdrtmember.ui.search.landing

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import carbon.widget.LinearLayout
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.ui.search.landing.SuggestedSearchAdapter.SuggestedType

/**
 * The nullable constructor view is forced non-null, so passing null throws before any binding.
 */
open class SuggestedSearchViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {

    @JvmField
    @BindView(R.id.llRoot)
    var llRoot: LinearLayout? = null
    @JvmField
    @BindView(R.id.tvKeyword)
    var keywordTextView: TextView? = null

    init {
        ButterKnife.bind(this, itemView!!)
    }

    /**
     * Recent rows get a transparent background and popular rows get white_10. A null type leaves
     * the background as it was.
     */
    fun bindRecentSearchItem(searchQuery: String?, suggestedType: SuggestedType?) {
        when (suggestedType) {
            SuggestedType.RECENT -> llRoot!!.setBackgroundColor(ContextCompat.getColor(llRoot!!.context, android.R.color.transparent))
            SuggestedType.POPULAR -> llRoot!!.setBackgroundColor(ContextCompat.getColor(llRoot!!.context, R.color.white_10))
            else -> {}
        }
        keywordTextView!!.text = searchQuery
    }

}
