/*
 * Lists the themes to explore followed by one view-more footer. Theme rows use
 * SearchThemeViewHolder and report taps through DashboardThemeContentListener. The footer is bound
 * as a THEME footer with this adapter as its listener, so its tap returns to onActionClicked and
 * becomes onViewMoreThemesClicked.
 */
package com.jalleto.mdrtmember.ui.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.databinding.ListFeedItemViewMoreFooterBinding
import com.jalleto.mdrtmember.model.Theme
import com.jalleto.mdrtmember.ui.search.adapter.SearchThemeViewHolder

class DashboardResourceAdapter
constructor(
        private val themes: List<Theme>,
        private val listener: DashboardThemeContentListener
)   : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DashboardContentFooterViewHolder.DashboardContentFooterListener {

    private var VIEW = 0
    private val VIEW_FOOTER = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW) {
            SearchThemeViewHolder(layoutInflater.inflate(R.layout.list_item_dashboard_theme, parent, false))
        } else {
            val footerBinding = ListFeedItemViewMoreFooterBinding.inflate(layoutInflater, parent, false)
            DashboardContentFooterViewHolder(footerBinding)
        }
    }

    override fun getItemCount(): Int {
        // The footer is always counted, so an empty theme list still shows one footer row, and 3
        // themes give 4 rows with the footer at position 3.
        return themes.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == themes.size) {
            VIEW_FOOTER
        } else {
            VIEW
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches by holder class rather than by position, relying on getItemViewType giving
        // the footer holder only at position themes.size.
        if (holder is SearchThemeViewHolder) {
            holder.bindThemeItem(themes[position], false)
            holder.itemView.setOnClickListener {
                listener.onThemeClicked(themes[position])
            }
        } else if (holder is DashboardContentFooterViewHolder) {
            holder.bindFooter(DashboardContentType.THEME, this@DashboardResourceAdapter)
        }
    }

    interface DashboardThemeContentListener {
        fun onThemeClicked(theme: Theme)
        fun onViewMoreThemesClicked()
    }

    // Only a THEME footer tap is acted on, and this adapter only ever binds its footer with THEME.
    override fun onActionClicked(dashboardContentType: DashboardContentType) {
        when (dashboardContentType) {
            DashboardContentType.THEME -> {
                listener.onViewMoreThemesClicked()
            }
            else -> {
            }
        }
    }
}
