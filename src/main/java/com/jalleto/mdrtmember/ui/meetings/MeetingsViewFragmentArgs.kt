/*
 * Carries the meeting id and title between navigation destinations by writing them to and reading
 * them from a Bundle under fixed keys. fromBundle checks that both keys are present before it
 * builds the object.
 */
package com.jalleto.mdrtmember.ui.meetings

import android.os.Bundle
import androidx.navigation.NavArgs

data class MeetingsViewFragmentArgs(
    val meetingId: Int,
    val meetingTitle: String
) : NavArgs {
    /**
     * These keys must match the ones fromBundle reads.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("meetingId", this.meetingId)
        result.putString("meetingTitle", this.meetingTitle)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MeetingsViewFragmentArgs {
            // The class loader is set so the bundle can unparcel its values.
            bundle.classLoader = MeetingsViewFragmentArgs::class.java.classLoader
            val __meetingId : Int
            // getInt would quietly return 0 for a missing key, so the key is checked first and its
            // absence throws.
            if (bundle.containsKey("meetingId")) {
                __meetingId = bundle.getInt("meetingId")
            } else {
                throw IllegalArgumentException("Required argument \"meetingId\" is missing and does not have an android:defaultValue")
            }
            val __meetingTitle : String?
            if (bundle.containsKey("meetingTitle")) {
                // A key that is present but holds null is also rejected, because meetingTitle is
                // non-null.
                __meetingTitle = bundle.getString("meetingTitle")
                if (__meetingTitle == null) {
                    throw IllegalArgumentException("Argument \"meetingTitle\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"meetingTitle\" is missing and does not have an android:defaultValue")
            }
            return MeetingsViewFragmentArgs(__meetingId,
                    __meetingTitle)
        }
    }
}
