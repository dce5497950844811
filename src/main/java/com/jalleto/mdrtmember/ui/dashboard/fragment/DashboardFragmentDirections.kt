/*
 * Builds the NavDirections objects that the dashboard screen passes to navigation to reach each
 * destination. Every companion factory returns either an ActionOnlyNavDirections, which has an
 * action id and no arguments, or a private data class. That class's getArguments packs its fields
 * into a new Bundle under fixed string keys. The destination reads values back by those keys, so
 * each key and value type here must match the navigation graph's argument declarations.
 */
package com.jalleto.mdrtmember.ui.dashboard.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.ui.menu.model.MeetingType
import java.io.Serializable

/**
 * The private constructor means callers use only the companion factories.
 */
class DashboardFragmentDirections private constructor() {
  private data class ActionMeetings(
    public val meetingTitle: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_meetings

    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("meetingTitle", this.meetingTitle)
      return result
    }
  }

  private data class ActionMenuMeetingsDetailFragment(
    public val meetingType: MeetingType
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_menu_meetings_detail_fragment

    @Suppress("CHECKCAST", "UNCHECKED_CAST")
    public override fun getArguments(): Bundle {
      val result = Bundle()
      // The checks test MeetingType's class, not the value passed in. Parcelable is tried first,
      // so a type that implements both interfaces is stored with putParcelable. An enum reaches
      // the Serializable branch, because every Java enum is Serializable.
      if (Parcelable::class.java.isAssignableFrom(MeetingType::class.java)) {
        result.putParcelable("meetingType", this.meetingType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MeetingType::class.java)) {
        result.putSerializable("meetingType", this.meetingType as Serializable)
      } else {
        // If the type implements neither interface, this throws each time the arguments are built,
        // not when the directions object is created.
        throw UnsupportedOperationException(MeetingType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class ActionMemberIdeasContent(
    public val ideaSetId: Int,
    public val ideaStartId: Int = -1
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_member_ideas_content

    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("ideaSetId", this.ideaSetId)
      // The Bundle key is "startIdeaId", not the property name. It holds -1 when the caller gives
      // no start id.
      result.putInt("startIdeaId", this.ideaStartId)
      return result
    }
  }

  private data class ActionMemberInsights(
    public val meetingId: Int = -1,
    public val referringScreen: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_member_insights

    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("meetingId", this.meetingId)
      result.putString("referringScreen", this.referringScreen)
      return result
    }
  }

  private data class ActionMeetingsView(
    public val meetingId: Int,
    public val meetingTitle: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_meetings_view

    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("meetingId", this.meetingId)
      result.putString("meetingTitle", this.meetingTitle)
      return result
    }
  }

  public companion object {
    public fun actionMenu(): NavDirections = ActionOnlyNavDirections(R.id.action_menu)

    public fun actionMeetings(meetingTitle: String): NavDirections =
        ActionMeetings(meetingTitle)

    public fun actionMeetingsView(meetingId: Int, meetingTitle: String): NavDirections =
        ActionMeetingsView(meetingId, meetingTitle)

    public fun actionDashboardFragmentToWeeklyFocusActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.action_dashboardFragment_to_weeklyFocusActivity)

    public fun actionProductionActionPlan(): NavDirections =
        ActionOnlyNavDirections(R.id.action_production_action_plan)

    /**
     * The defaulted meetingId comes before the required referringScreen. A caller who omits
     * meetingId must therefore name the other argument, as in actionMemberInsights(referringScreen
     * = "x"), which sends meetingId -1.
     */
    public fun actionMemberInsights(meetingId: Int = -1, referringScreen: String): NavDirections =
        ActionMemberInsights(meetingId, referringScreen)

    public fun actionMemberIdeasContent(ideaSetId: Int, ideaStartId: Int = -1): NavDirections =
        ActionMemberIdeasContent(ideaSetId, ideaStartId)

    public fun actionMenuMeetingsDetailFragment(meetingType: MeetingType): NavDirections =
        ActionMenuMeetingsDetailFragment(meetingType)
  }
}
