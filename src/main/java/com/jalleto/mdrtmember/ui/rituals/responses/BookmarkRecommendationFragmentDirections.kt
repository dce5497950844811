/*
 * Builds the navigation actions this fragment uses. One carries no arguments and points at
 * notification settings. The other carries a title, subheader and button label for the
 * confirmation destination. The private constructor leaves the companion factories as the only way
 * to get these actions. Being a data class, ActionRitualUpdated compares equal when all three
 * strings match.
 */
package com.jalleto.mdrtmember.ui.rituals.responses

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalleto.mdrtmember.R

class BookmarkRecommendationFragmentDirections private constructor() {
    private data class ActionRitualUpdated(
        val title: String,
        val subheader: String,
        val buttonLabel: String,
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_ritual_updated

        /**
         * Builds a fresh Bundle on every call. The keys "title", "subheader" and "buttonLabel"
         * must match the argument names the target destination reads, or those values arrive
         * missing.
         */
        override fun getArguments(): Bundle =
            Bundle().apply {
                putString("title", this@ActionRitualUpdated.title)
                putString("subheader", this@ActionRitualUpdated.subheader)
                putString("buttonLabel", this@ActionRitualUpdated.buttonLabel)
            }
    }

    companion object {
        fun actionNotificationSettings(): NavDirections = ActionOnlyNavDirections(R.id.action_notification_settings)

        fun actionRitualUpdated(
            title: String,
            subheader: String,
            buttonLabel: String,
        ): NavDirections = ActionRitualUpdated(title, subheader, buttonLabel)
    }
}
