/*
 * Builds the navigation action to the meeting detail destination. The companion function wraps a
 * MeetingType in a private NavDirections, and the NavController reads its action id and argument
 * bundle when navigate is called. The type is stored under the key "meetingType".
 */
package com.jalleto.mdrtmember.ui.menu

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.ui.menu.model.MeetingType
import java.io.Serializable

/**
 * The private constructor leaves the companion function as the only way to obtain directions.
 */
class MenuMeetingsFragmentDirections private constructor() {
  private data class ActionMenuMeetingDetail(
    val meetingType: MeetingType
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_menu_meeting_detail

    /**
     * The compiler cannot prove these casts, but the isAssignableFrom check guarding each one
     * makes it succeed at run time.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored as a
        // parcelable.
        if (Parcelable::class.java.isAssignableFrom(MeetingType::class.java)) {
          result.putParcelable("meetingType", this.meetingType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MeetingType::class.java)) {
          result.putSerializable("meetingType", this.meetingType as Serializable)
        } else {
          // This throws when getArguments is called during navigation, not when the directions are
          // created.
          throw UnsupportedOperationException(MeetingType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionMenuMeetingDetail(meetingType: MeetingType): NavDirections =
        ActionMenuMeetingDetail(meetingType)
  }
}
