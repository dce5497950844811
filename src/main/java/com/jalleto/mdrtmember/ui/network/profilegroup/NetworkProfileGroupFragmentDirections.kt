/*
 * Supplies navigation targets from the profile group screen. Each function wraps one action id
 * with no arguments, and the private constructor leaves only the companion functions.
 */
package com.jalleto.mdrtmember.ui.network.profilegroup

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalleto.mdrtmember.R

class NetworkProfileGroupFragmentDirections private constructor() {
  companion object {
    fun actionPrivacyPreferences(): NavDirections = ActionOnlyNavDirections(R.id.action_privacy_preferences)

    fun actionViewAllMembers(): NavDirections = ActionOnlyNavDirections(R.id.action_view_all_members)

    fun actio(): NavDirections = ActionOnlyNavDirections(R.id.actio)
  }
}
