/*
 * Builds navigation requests for the weekly focus screen: a plain action to notification settings,
 * and an action to the ritual-updated destination that carries a title, subheader and button
 * label. The private constructor leaves the companion factories as the only way to get these
 * objects.
 */
package com.jalleto.mdrtmember.ui.rituals.responses

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalleto.mdrtmember.R

class WeeklyFocusFragmentDirections private constructor() {
  private data class ActionRitualUpdated(
    val title: String,
    val subheader: String,
    val buttonLabel: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_ritual_updated

    /**
     * Each call builds a new Bundle, and the keys are the argument names the destination reads.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("title", this.title)
      result.putString("subheader", this.subheader)
      result.putString("buttonLabel", this.buttonLabel)
      return result
    }
  }

  companion object {
    fun actionNotificationSettings(): NavDirections =
        ActionOnlyNavDirections(R.id.action_notification_settings)

    fun actionRitualUpdated(
      title: String,
      subheader: String,
      buttonLabel: String
    ): NavDirections = ActionRitualUpdated(title, subheader, buttonLabel)
  }
}
