/*
 * Converts a single required MeetingType argument between a navigation Bundle and a typed object.
 * toBundle stores it under the "meetingType" key, picking parcelable or serializable storage by
 * inspecting MeetingType's class at runtime. fromBundle reads the same key back and throws
 * IllegalArgumentException when it is missing or null.
 */
package com.jalleto.mdrtmember.ui.menu

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jalleto.mdrtmember.ui.menu.model.MeetingType
import java.io.Serializable

data class MenuMeetingDetailFragmentArgs(
    val meetingType: MeetingType
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both interfaces is stored as a
        // parcelable.
        if (Parcelable::class.java.isAssignableFrom(MeetingType::class.java)) {
            result.putParcelable("meetingType", this.meetingType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MeetingType::class.java)) {
            result.putSerializable("meetingType", this.meetingType as Serializable)
        } else {
            throw UnsupportedOperationException(MeetingType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MenuMeetingDetailFragmentArgs {
            // Points the bundle at this class's loader before reading, so that a custom stored
            // class can be resolved.
            bundle.classLoader = MenuMeetingDetailFragmentArgs::class.java.classLoader
            val __meetingType : MeetingType?
            if (bundle.containsKey("meetingType")) {
                if (Parcelable::class.java.isAssignableFrom(MeetingType::class.java) ||
                        Serializable::class.java.isAssignableFrom(MeetingType::class.java)) {
                    // The unchecked cast throws ClassCastException if the key holds a value of
                    // another type.
                    __meetingType = bundle.get("meetingType") as MeetingType?
                } else {
                    throw UnsupportedOperationException(MeetingType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds a null value is rejected, because the
                // meetingType property is non-null.
                if (__meetingType == null) {
                    throw IllegalArgumentException("Argument \"meetingType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"meetingType\" is missing and does not have an android:defaultValue")
            }
            return MenuMeetingDetailFragmentArgs(__meetingType)
        }
    }
}
