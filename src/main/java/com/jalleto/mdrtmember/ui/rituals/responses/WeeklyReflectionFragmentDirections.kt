/*
 * Builds navigation requests from the weekly reflection screen. It works like the weekly focus
 * version, except that the ritual-updated action also passes an integer congratsImage argument
 * alongside its three strings.
 */
package com.jalleto.mdrtmember.ui.rituals.responses

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalleto.mdrtmember.R

class WeeklyReflectionFragmentDirections private constructor() {
  private data class ActionRitualUpdated(
    val title: String,
    val subheader: String,
    val buttonLabel: String,
    val congratsImage: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_ritual_updated

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("title", this.title)
      result.putString("subheader", this.subheader)
      result.putString("buttonLabel", this.buttonLabel)
      // This is stored with putInt, so the destination must read congratsImage as an Int. No range
      // check is made on the value here.
      result.putInt("congratsImage", this.congratsImage)
      return result
    }
  }

  companion object {
    fun actionNotificationSettings(): NavDirections =
        ActionOnlyNavDirections(R.id.action_notification_settings)

    fun actionRitualUpdated(
      title: String,
      subheader: String,
      buttonLabel: String,
      congratsImage: Int
    ): NavDirections = ActionRitualUpdated(title, subheader, buttonLabel, congratsImage)
  }
}
