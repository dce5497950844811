package com.jalleto.mdrtmember.ui.dashboard.fragment

import com.jalleto.mdrtmember.ui.dashboard.model.DashboardRow

/**
 * Orders dashboard rows by ascending position.
 */
class DashboardRowPositionComparator<T : DashboardRow> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        return compareValues(o1.position, o2.position)
    }
}
