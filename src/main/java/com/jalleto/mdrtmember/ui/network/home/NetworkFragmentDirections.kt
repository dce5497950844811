/*
 * Defines the navigation actions that leave the network home screen: one passes a ProfileGroup and
 * two pass nothing. The companion factories return NavDirections objects for a NavController to
 * run. The group action puts its value in a Bundle under the key "profileGroup", choosing the
 * storage form at runtime.
 */
package com.jalleto.mdrtmember.ui.network.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.ui.network.model.ProfileGroup
import java.io.Serializable

/**
 * The constructor is private, so callers use only the companion factories.
 */
class NetworkFragmentDirections private constructor() {
  private data class ActionNetworkProfileGroup(
    val profileGroup: ProfileGroup
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_network_profile_group

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is checked first, so a type implementing both interfaces is stored as
      // Parcelable; a type implementing neither makes getArguments throw.
      if (Parcelable::class.java.isAssignableFrom(ProfileGroup::class.java)) {
        result.putParcelable("profileGroup", this.profileGroup as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ProfileGroup::class.java)) {
        result.putSerializable("profileGroup", this.profileGroup as Serializable)
      } else {
        throw UnsupportedOperationException(ProfileGroup::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun actionNetworkProfileGroup(profileGroup: ProfileGroup): NavDirections =
        ActionNetworkProfileGroup(profileGroup)

    fun actionManageNetwork(): NavDirections = ActionOnlyNavDirections(R.id.action_manage_network)

    fun actionMemberDashboard(): NavDirections =
        ActionOnlyNavDirections(R.id.action_member_dashboard)
  }
}
