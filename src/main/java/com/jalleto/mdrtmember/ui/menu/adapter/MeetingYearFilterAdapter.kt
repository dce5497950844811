/*
 * Shows a row of year buttons in which one is highlighted as selected. The selection is held as an
 * adapter position, and each bind styles its button as selected or unselected from it. Tapping an
 * unselected button stores its position, redraws every button, and then reports the position and
 * year to the optional listener.
 */
package com.jalleto.mdrtmember.ui.menu.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import carbon.widget.Button
import com.jalleto.mdrtmember.R

class MeetingYearFilterAdapter(
    private val context: Context,
    private val yearsList: List<String>,
    private val listener: MeetingYearFilterListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stores a position, not a year value, so the first year in yearsList is selected until a tap
     * changes it.
     */
    private var selectedYear = 0


    interface MeetingYearFilterListener {
        fun onYearSelected(position: Int, year: String)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val item: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_meeting_year_filter, parent, false)
        return MeetingYearFilterViewHolder(item)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val year = yearsList[position]
        // Every bind compares the position with selectedYear, so a full redraw moves the
        // highlight. For example, tapping position 2 sets selectedYear to 2, and the rebinding
        // then colours only that button.
        if (selectedYear == position) {
            (holder as MeetingYearFilterViewHolder).bindSelectedYear(year)
        } else {
            (holder as MeetingYearFilterViewHolder).bindUnselectedYear(year, position)
        }
    }

    override fun getItemCount(): Int {
        return yearsList.size
    }


    inner class MeetingYearFilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindSelectedYear(year: String) {
            (itemView as Button).apply {
                // The same colour fills both the background and the stroke, so the selected button
                // shows as one solid block.
                ContextCompat.getColor(this@MeetingYearFilterAdapter.context, R.color.dodger_blue).run {
                    setBackgroundColor(this)
                    setStroke(this)
                }
                text = year
            }
        }

        /**
         * Only unselected buttons get a click listener set here.
         */
        fun bindUnselectedYear(year: String, position: Int) {
            (itemView as Button).apply {
                setBackgroundColor(Color.TRANSPARENT)
                setStroke(Color.WHITE)
                text = year
                // The selection is updated and redrawn before the listener is called, so the
                // highlight has already moved when the callback runs.
                setOnClickListener {
                    selectedYear = position
                    notifyDataSetChanged()
                    listener?.onYearSelected(position, year)
                }
            }
        }
    }
}
