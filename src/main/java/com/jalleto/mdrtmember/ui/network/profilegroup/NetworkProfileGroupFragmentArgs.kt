/*
 * Carries the single required ProfileGroup navigation argument, packing it into a Bundle under the
 * key profileGroup and reading it back. Both directions must use the same key.
 */
package com.jalleto.mdrtmember.ui.network.profilegroup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jalleto.mdrtmember.ui.network.model.ProfileGroup
import java.io.Serializable

data class NetworkProfileGroupFragmentArgs(
  val profileGroup: ProfileGroup
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tried before Serializable, so a class that implements both is stored as a
    // parcel. Any other type throws.
    if (Parcelable::class.java.isAssignableFrom(ProfileGroup::class.java)) {
      result.putParcelable("profileGroup", this.profileGroup as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProfileGroup::class.java)) {
      result.putSerializable("profileGroup", this.profileGroup as Serializable)
    } else {
      throw UnsupportedOperationException(ProfileGroup::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NetworkProfileGroupFragmentArgs {
      // Setting the class loader lets the bundle rebuild app classes such as ProfileGroup when it
      // is read.
      bundle.setClassLoader(NetworkProfileGroupFragmentArgs::class.java.classLoader)
      val __profileGroup : ProfileGroup?
      if (bundle.containsKey("profileGroup")) {
        if (Parcelable::class.java.isAssignableFrom(ProfileGroup::class.java) ||
            Serializable::class.java.isAssignableFrom(ProfileGroup::class.java)) {
          __profileGroup = bundle.get("profileGroup") as ProfileGroup?
        } else {
          throw UnsupportedOperationException(ProfileGroup::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__profileGroup == null) {
          throw IllegalArgumentException("Argument \"profileGroup\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"profileGroup\" is missing and does not have an android:defaultValue")
      }
      return NetworkProfileGroupFragmentArgs(__profileGroup)
    }
  }
}
