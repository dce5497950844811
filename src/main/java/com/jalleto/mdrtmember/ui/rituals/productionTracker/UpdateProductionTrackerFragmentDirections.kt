/*
 * Builds typed navigation actions for the production-tracker update screens. Three factories
 * return ActionOnlyNavDirections that carry only an action id. actionRitualUpdated bundles a
 * title, subheader and button label for its destination.
 */
package com.jalleto.mdrtmember.ui.rituals.productionTracker

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalleto.mdrtmember.R

/**
 * The constructor is private, so the class is used only through its companion factories.
 */
class UpdateProductionTrackerFragmentDirections private constructor() {
  companion object {
    fun actionNotificationSettings(): NavDirections =
        ActionOnlyNavDirections(R.id.action_notification_settings)

    fun actionProductionTrackerUpdated(): NavDirections =
        ActionOnlyNavDirections(R.id.action_production_tracker_updated)

    fun actionEditPersonalInfo(): NavDirections =
        ActionOnlyNavDirections(R.id.action_edit_personal_info)

    fun actionRitualUpdated(title: String, subheader: String, buttonLabel: String): NavDirections
        = ActionRitualUpdated(title, subheader, buttonLabel)
  }

  /**
   * As a data class, two instances with the same three strings compare equal.
   */
  private data class ActionRitualUpdated(
    val title: String,
    val subheader: String,
    val buttonLabel: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_ritual_updated

    /**
     * A new Bundle is built on each call. The destination must read these strings under the same
     * three key names.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("title", this.title)
      result.putString("subheader", this.subheader)
      result.putString("buttonLabel", this.buttonLabel)
      return result
    }
  }
}
