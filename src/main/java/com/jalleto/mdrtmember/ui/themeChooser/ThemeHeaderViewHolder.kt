/*
 * Holds the views of a theme header card and fills them from a ThemeDataResponse. ButterKnife
 * binds the annotated fields in init, so they are set before bindThemeData can run.
 */
package com.jalleto.mdrtmember.ui.themeChooser

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.ui.themeFeed.model.ThemeDataResponse
import com.jalleto.mdrtmember.util.StringUtil

class ThemeHeaderViewHolder(
    itemView: View?
) : RecyclerView.ViewHolder(itemView!!){

    @BindView(R.id.ll_header_card)
    lateinit var llHeaderCardContainer: LinearLayout

    @BindView(R.id.txt_theme_title)
    lateinit var txtThemeTitle: TextView

    @BindView(R.id.txt_items_viewed)
    lateinit var txtItemsViewed: TextView

    @BindView(R.id.txt_claps)
    lateinit var txtClaps: TextView

    @BindView(R.id.txt_comments)
    lateinit var txtComments: TextView

    init { ButterKnife.bind(this, itemView!!) }

    fun bindThemeData(themeData: ThemeDataResponse) {
        txtThemeTitle.text = themeData.name
        txtItemsViewed.text = themeData.contentViewed
        // parseColor throws IllegalArgumentException when colorCode is not a color string such as
        // #RRGGBB; the title and viewed text above are already set when that happens.
        llHeaderCardContainer.setBackgroundColor(Color.parseColor(themeData.colorCode))
        itemView.context.let {
            // The claps and comments totals are formatted through StringUtil with the card's
            // context.
            txtClaps.text = StringUtil.getIntAsString(it, themeData.personalClapsTotal)
            txtComments.text = StringUtil.getIntAsString(it, themeData.personalCommentsTotal)
        }
    }
}
