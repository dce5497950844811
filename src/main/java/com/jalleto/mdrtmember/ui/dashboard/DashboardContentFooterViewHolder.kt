/*
 * Binds the view-more footer shown after a dashboard row. For the supported content types it
 * labels the button and hands each tap, with the bound type, back to whichever adapter passed
 * itself as the DashboardContentFooterListener.
 */
package com.jalleto.mdrtmember.ui.dashboard

import androidx.recyclerview.widget.RecyclerView

import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.databinding.ListFeedItemViewMoreFooterBinding

class DashboardContentFooterViewHolder
constructor(
    private val binding: ListFeedItemViewMoreFooterBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindFooter(dashboardContentType: DashboardContentType, listener: DashboardContentFooterListener) {
        // Both branches do the same thing; for any other type the button keeps whatever text and
        // click listener it already had.
        when (dashboardContentType) {
            DashboardContentType.MEETING_HIGHLIGHTS, DashboardContentType.TOT_MEETING_HIGHLIGHTS,
            DashboardContentType.PRODUCTIVITY_ACTION_PLAN, DashboardContentType.THEME -> {
                binding.viewMoreButton.setText(R.string.btn_view_all)
                binding.viewMoreButton.setOnClickListener {
                    listener.onActionClicked(dashboardContentType)
                }
            }
            DashboardContentType.TOPIC -> {
                binding.viewMoreButton.setText(R.string.btn_view_all)
                binding.viewMoreButton.setOnClickListener {
                    listener.onActionClicked(dashboardContentType)
                }
            }
            else -> {
            }
        }
    }

    // Implemented by the adapters so each can map the content type to its own listener call.
    interface DashboardContentFooterListener {
        fun onActionClicked(dashboardContentType: DashboardContentType)
    }
}
