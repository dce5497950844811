/*
 * Builds the navigation action toward the member-insights destination, packing meetingId and
 * referringScreen into a Bundle. Callers reach it only through the companion factory, which
 * returns the private data class as a plain NavDirections.
 */
package com.jalleto.mdrtmember.ui.menu

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalleto.mdrtmember.R

class MenuMeetingDetailFragmentDirections private constructor() {
    private data class ActionMemberInsights(
        val meetingId: Int = -1,
        val referringScreen: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_member_insights

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("meetingId", this.meetingId)
            result.putString("referringScreen", this.referringScreen)
            return result
        }
    }

    companion object {
        /**
         * meetingId falls back to -1 when omitted, while referringScreen has no default and must
         * always be supplied.
         */
        fun actionMemberInsights(meetingId: Int = -1, referringScreen: String): NavDirections =
                ActionMemberInsights(meetingId, referringScreen)
    }
}
