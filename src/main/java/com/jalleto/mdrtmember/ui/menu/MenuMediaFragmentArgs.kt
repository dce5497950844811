/*
 * Carries the single required menuMediaType navigation argument and converts it to and from a
 * Bundle under the key "menuMediaType". toBundle stores it as Parcelable when the type implements
 * that, and otherwise as Serializable. fromBundle reads it back and throws on a missing key, a
 * null value or a type that is neither.
 */
package com.jalleto.mdrtmember.ui.menu

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.jalleto.mdrtmember.ui.menu.model.MenuMediaType

import java.io.Serializable

data class MenuMediaFragmentArgs(
  val menuMediaType: MenuMediaType
) : NavArgs {
  fun toBundle(): Bundle {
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

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MenuMediaFragmentArgs {
      // Set so the bundle can unmarshal the app's own Parcelable or Serializable classes.
      bundle.setClassLoader(MenuMediaFragmentArgs::class.java.classLoader)
      val __menuMediaType : MenuMediaType?
      if (bundle.containsKey("menuMediaType")) {
        if (Parcelable::class.java.isAssignableFrom(MenuMediaType::class.java) ||
            Serializable::class.java.isAssignableFrom(MenuMediaType::class.java)) {
          // A stored value of another type fails this cast with a ClassCastException.
          __menuMediaType = bundle.get("menuMediaType") as MenuMediaType?
        } else {
          throw UnsupportedOperationException(MenuMediaType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__menuMediaType == null) {
          throw IllegalArgumentException("Argument \"menuMediaType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"menuMediaType\" is missing and does not have an android:defaultValue")
      }
      return MenuMediaFragmentArgs(__menuMediaType)
    }
  }
}
