/*
 * Holds the views of one search card and fills them either as a theme or as a "view all" card. The
 * card width is computed once per holder, when it is built, from the screen width. View-all cards
 * always get that width; theme cards get it only when the adapter is capped, so capped rows have a
 * fixed width.
 */
package com.jalleto.mdrtmember.ui.search.adapter

import android.app.Activity
import android.graphics.Color
import android.util.DisplayMetrics
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.model.Theme
import com.jalleto.mdrtmember.util.NumberUtil

open class SearchThemeViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {

    companion object {
        private const val CARD_ITEM_OF_ROW = 2
        private const val CARD_MARGIN = 21
    }

    @BindView(R.id.rl_background)
    lateinit var background: RelativeLayout

    @BindView(R.id.rl_card)
    lateinit var card: RelativeLayout

    @BindView(R.id.tv_theme)
    lateinit var titleTextView: TextView

    @BindView(R.id.tv_view_all)
    lateinit var viewAllTextView: TextView

    private val cardWidth: Int

    /**
     * Views must be bound before card is read below. The cast requires the item view's context to
     * be an Activity, otherwise it throws ClassCastException.
     */
    init {
        ButterKnife.bind(this, itemView)
        val displayMetrics = DisplayMetrics()
        (card.context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Half of the screen width left after removing the margin, using integer division. For
        // example, a 1080 px screen and a 63 px margin give (1080 - 63) / 2 = 508.
        cardWidth = (displayMetrics.widthPixels - NumberUtil.dpValue(card.context, CARD_MARGIN.toFloat())) / CARD_ITEM_OF_ROW
    }

    fun bindThemeItem(theme: Theme, fixedSize: Boolean) {
        if (fixedSize) {
            card.layoutParams.width = cardWidth
        }
        // Color.parseColor throws IllegalArgumentException if colorCode is not a color string it
        // can parse.
        background.setBackgroundColor(Color.parseColor(theme.colorCode))
        titleTextView.text = theme.name
        // This is hidden here and shown in bindViewAllItem because a recycled holder can switch
        // between the two roles.
        viewAllTextView.visibility = View.GONE
    }

    fun bindViewAllItem(totalCount: Int) {
        card.layoutParams.width = cardWidth
        viewAllTextView.text = viewAllTextView.context.getString(R.string.search_result_theme_view_all, totalCount)
        viewAllTextView.visibility = View.VISIBLE
    }
}
