/*
 * Converts the member insights screen's arguments to and from a Bundle. meetingId is optional and
 * falls back to -1. referringScreen is required, and fromBundle throws IllegalArgumentException if
 * it is absent or null.
 */
package com.jalleto.mdrtmember.ui.rituals.insights

import android.os.Bundle
import androidx.navigation.NavArgs

data class MemberInsightsFragmentArgs(
  val meetingId: Int = -1,
  val referringScreen: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("meetingId", this.meetingId)
    result.putString("referringScreen", this.referringScreen)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MemberInsightsFragmentArgs {
      // Points the bundle at this class's class loader before any values are read from it.
      bundle.classLoader = MemberInsightsFragmentArgs::class.java.classLoader
      val __meetingId : Int
      if (bundle.containsKey("meetingId")) {
        __meetingId = bundle.getInt("meetingId")
      } else {
        __meetingId = -1
      }
      // A missing key and a present-but-null value are checked separately, so each case gets its
      // own error message.
      if (!bundle.containsKey("referringScreen")) {
        throw IllegalArgumentException("Required argument \"referringScreen\" is missing and does not have an android:defaultValue")
      }
      val __referringScreen : String?
      __referringScreen = bundle.getString("referringScreen")
      if(__referringScreen  == null) {
        throw IllegalArgumentException("Argument \"referringScreen\" is marked as non-null but was passed a null value.")
      }
      return MemberInsightsFragmentArgs(__meetingId, __referringScreen)
    }
  }
}
