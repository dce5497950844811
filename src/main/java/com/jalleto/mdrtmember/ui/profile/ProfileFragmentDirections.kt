/*
 * Provides the navigation action from the profile screen to profile editing. actionEditProfile
 * wraps a UserProfile in a NavDirections whose action id is R.id.action_edit_profile and whose
 * arguments hold that profile under the key "userProfile". The private constructor means callers
 * reach it only through the companion factory.
 */
package com.jalleto.mdrtmember.ui.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.ui.profile.model.UserProfile
import java.io.Serializable

class ProfileFragmentDirections private constructor() {
    private data class ActionEditProfile(
        val userProfile: UserProfile
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_edit_profile

        @Suppress("CHECKRESULT")
        override fun getArguments(): Bundle {
                val result = Bundle()
                // Parcelable is checked before Serializable, so a UserProfile that implements both
                // is stored as Parcelable. The "userProfile" key must match the name the
                // destination reads.
                if (Parcelable::class.java.isAssignableFrom(UserProfile::class.java)) {
                    result.putParcelable("userProfile", this.userProfile as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(UserProfile::class.java)) {
                    result.putSerializable("userProfile", this.userProfile as Serializable)
                } else {
                    throw UnsupportedOperationException(UserProfile::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionEditProfile(userProfile: UserProfile): NavDirections =
            ActionEditProfile(userProfile)
    }
}
