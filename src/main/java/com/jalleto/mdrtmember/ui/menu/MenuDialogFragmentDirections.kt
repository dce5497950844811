/*
 * Builds the NavDirections objects for each navigation action leaving the menu dialog. The private
 * constructor allows no instances, so callers use the companion factories. The media action
 * carries a MenuMediaType argument in a Bundle, and every other action wraps only its action ID in
 * ActionOnlyNavDirections.
 */
package com.jalleto.mdrtmember.ui.menu

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.ui.menu.model.MenuMediaType
import java.io.Serializable

class MenuDialogFragmentDirections private constructor() {
  /**
   * As a data class, two directions with the same media type are equal.
   */
  private data class ActionMenuMedia(
    val menuMediaType: MenuMediaType
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_menu_media

    /**
     * Stores the type under the key "menuMediaType". It is put as Parcelable if MenuMediaType
     * implements Parcelable, and otherwise as Serializable. A type implementing neither throws
     * UnsupportedOperationException when the arguments are read.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(MenuMediaType::class.java)) {
        result.putParcelable("menuMediaType", this.menuMediaType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MenuMediaType::class.java)) {
        result.putSerializable("menuMediaType", this.menuMediaType as Serializable)
      } else {
        throw UnsupportedOperationException(MenuMediaType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun actionMenuMedia(menuMediaType: MenuMediaType): NavDirections = ActionMenuMedia(menuMediaType)

    fun actionMenuMeetings(): NavDirections = ActionOnlyNavDirections(R.id.action_menu_meetings)

    fun actionMenuGuides(): NavDirections = ActionOnlyNavDirections(R.id.action_menu_guides)

    fun actionMemberIdeas(): NavDirections = ActionOnlyNavDirections(R.id.action_member_ideas)

    fun actionMemberBenefits(): NavDirections =
        ActionOnlyNavDirections(R.id.action_member_benefits)

    fun actionProductionActionPlan(): NavDirections =
        ActionOnlyNavDirections(R.id.action_production_action_plan)
  }
}
