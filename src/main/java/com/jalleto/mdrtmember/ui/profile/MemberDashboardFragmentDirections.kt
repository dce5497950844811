/*
 * Builds the navigation actions that leave the member dashboard. Each function wraps one action id
 * in ActionOnlyNavDirections, which carries no arguments. The private constructor leaves the
 * companion functions as the only entry points.
 */
package com.jalleto.mdrtmember.ui.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalleto.mdrtmember.R

class MemberDashboardFragmentDirections private constructor() {
  companion object {
    fun actionSettings(): NavDirections = ActionOnlyNavDirections(R.id.action_settings)

    fun actionNotifications(): NavDirections = ActionOnlyNavDirections(R.id.action_notifications)

    fun actionResponses(): NavDirections = ActionOnlyNavDirections(R.id.action_responses)

    fun actionProductionTracker(): NavDirections = ActionOnlyNavDirections(R.id.action_production_tracker)

    fun actionProfile(): NavDirections = ActionOnlyNavDirections(R.id.action_profile)
  }
}
