/*
 * Holds the profile screen's two required navigation arguments, a ProfileType and a User, and
 * converts them to and from a Bundle under the keys "extra_profile_type" and "extra_user".
 * toBundle writes each value as Parcelable if its class implements Parcelable, otherwise as
 * Serializable, and throws if neither applies. fromBundle reads the same keys back. It throws
 * IllegalArgumentException for a missing key or a null value. Both methods must use the same keys,
 * because a bundle written by one is read by the other.
 */
package com.jalleto.mdrtmember.ui.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jalleto.mdrtmember.model.User
import com.jalleto.mdrtmember.ui.profile.model.ProfileType
import java.io.Serializable

data class ProfileFragmentArgs(
    val extraProfileType: ProfileType,
    val extraUser: User
) : NavArgs {
    @Suppress("CHECKRESULT")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the declared class, not on the instance, so every value takes the same
        // branch. Parcelable is tried first, so a type that implements both is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ProfileType::class.java)) {
            result.putParcelable("extra_profile_type", this.extraProfileType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProfileType::class.java)) {
            result.putSerializable("extra_profile_type", this.extraProfileType as Serializable)
        } else {
            throw UnsupportedOperationException(ProfileType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
            result.putParcelable("extra_user", this.extraUser as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
            result.putSerializable("extra_user", this.extraUser as Serializable)
        } else {
            throw UnsupportedOperationException(User::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileFragmentArgs {
            // This is set before any get call so that app classes such as User and ProfileType are
            // unparcelled with this app's class loader.
            bundle.classLoader = ProfileFragmentArgs::class.java.classLoader
            val __extraProfileType : ProfileType?
            if (bundle.containsKey("extra_profile_type")) {
                if (Parcelable::class.java.isAssignableFrom(ProfileType::class.java) ||
                        Serializable::class.java.isAssignableFrom(ProfileType::class.java)) {
                    // bundle.get returns the value in either stored form, so this cast works
                    // whether toBundle used putParcelable or putSerializable. A stored value of
                    // another type fails here with ClassCastException.
                    __extraProfileType = bundle.get("extra_profile_type") as ProfileType?
                    if (__extraProfileType == null) {
                        throw IllegalArgumentException("Argument \"extra_profile_type\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(ProfileType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"extra_profile_type\" is missing and does not have an android:defaultValue")
            }
            val __extraUser : User?
            if (bundle.containsKey("extra_user")) {
                if (Parcelable::class.java.isAssignableFrom(User::class.java) ||
                        Serializable::class.java.isAssignableFrom(User::class.java)) {
                    __extraUser = bundle.get("extra_user") as User?
                    if (__extraUser == null) {
                        throw IllegalArgumentException("Argument \"extra_user\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(User::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"extra_user\" is missing and does not have an android:defaultValue")
            }
            // This line is reached only when both keys are present and non-null, so the smart-cast
            // values fit the non-null constructor parameters.
            return ProfileFragmentArgs(__extraProfileType, __extraUser)
        }
    }
}
