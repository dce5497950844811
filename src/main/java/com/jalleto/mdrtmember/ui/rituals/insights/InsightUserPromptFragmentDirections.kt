/*
 * Builds the navigation directions used from the insight prompt screen. Each companion factory
 * wraps its arguments in a private data class implementing NavDirections, which gives the action
 * id and packs the values into a Bundle. The string keys must match what the destination reads;
 * for example, MemberInsightsFragmentArgs.fromBundle reads "meetingId" and "referringScreen".
 */
package com.jalleto.mdrtmember.ui.rituals.insights

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalleto.mdrtmember.R

/**
 * The private constructor means callers only use the companion factories.
 */
class InsightUserPromptFragmentDirections private constructor() {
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
      result.putInt("congratsImage", this.congratsImage)
      return result
    }
  }

  /**
   * A meetingId of -1 matches the fallback that MemberInsightsFragmentArgs.fromBundle uses when
   * the key is missing.
   */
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
    fun actionRitualUpdated(
      title: String,
      subheader: String,
      buttonLabel: String,
      congratsImage: Int
    ): NavDirections = ActionRitualUpdated(title, subheader, buttonLabel, congratsImage)

    /**
     * Because the defaulted meetingId comes first, callers that omit it must pass referringScreen
     * by name.
     */
    fun actionMemberInsights(meetingId: Int = -1, referringScreen: String): NavDirections =
        ActionMemberInsights(meetingId, referringScreen)
  }
}
