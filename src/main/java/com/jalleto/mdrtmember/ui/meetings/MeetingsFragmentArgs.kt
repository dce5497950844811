/*
 * Typed holder for the meeting screen's single navigation argument, converting between this class
 * and a Bundle keyed by "meetingTitle". fromBundle rejects a missing or null title with
 * IllegalArgumentException, so every instance it builds has a non-null title.
 */
package com.jalleto.mdrtmember.ui.meetings

import android.os.Bundle
import androidx.navigation.NavArgs

data class MeetingsFragmentArgs(
  val meetingTitle: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("meetingTitle", this.meetingTitle)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MeetingsFragmentArgs {
      // The class loader is set before reading so the bundle can unparcel its values with this
      // app's classes.
      bundle.classLoader = MeetingsFragmentArgs::class.java.classLoader
      val __meetingTitle : String?
      if (bundle.containsKey("meetingTitle")) {
        __meetingTitle = bundle.getString("meetingTitle")
        if (__meetingTitle == null) {
          throw IllegalArgumentException("Argument \"meetingTitle\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"meetingTitle\" is missing and does not have an android:defaultValue")
      }
      return MeetingsFragmentArgs(__meetingTitle)
    }
  }
}
