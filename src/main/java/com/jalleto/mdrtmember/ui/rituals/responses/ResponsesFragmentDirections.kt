/*
 * Builds navigation directions from the responses screen: actionWeeklyFocus wraps a prompt id in a
 * NavDirections that targets R.id.action_weekly_focus.
 */
package com.jalleto.mdrtmember.ui.rituals.responses

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalleto.mdrtmember.R

class ResponsesFragmentDirections private constructor() {
  private data class ActionWeeklyFocus(
    val ARGPROMPTID: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_weekly_focus

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The bundle key is ARG_PROMPT_ID, which is not the same as the property name.
      result.putInt("ARG_PROMPT_ID", this.ARGPROMPTID)
      return result
    }
  }

  companion object {
    public fun actionWeeklyFocus(promptId: Int): NavDirections = ActionWeeklyFocus(promptId)
  }
}
