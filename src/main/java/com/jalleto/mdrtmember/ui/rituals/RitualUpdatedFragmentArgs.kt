/*
 * Carries the four arguments of the ritual-updated screen to and from a Bundle. toBundle writes
 * them under fixed keys, which must stay equal to the keys the fragment reads. fromBundle rebuilds
 * the object and throws if any key is missing or if a text argument holds null.
 */
package com.jalleto.mdrtmember.ui.rituals

import android.os.Bundle
import androidx.navigation.NavArgs

data class RitualUpdatedFragmentArgs(
  val title: String,
  val subheader: String,
  val buttonLabel: String,
  val congratsImage: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    result.putString("subheader", this.subheader)
    result.putString("buttonLabel", this.buttonLabel)
    result.putInt("congratsImage", this.congratsImage)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RitualUpdatedFragmentArgs {
      // Sets the class loader so values in the bundle can be unparceled with this app's classes.
      bundle.classLoader = RitualUpdatedFragmentArgs::class.java.classLoader
      // The checks run in the order title, subheader, buttonLabel, congratsImage, so a bundle
      // holding only title fails on subheader with IllegalArgumentException.
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __subheader : String?
      if (bundle.containsKey("subheader")) {
        __subheader = bundle.getString("subheader")
        if (__subheader == null) {
          throw IllegalArgumentException("Argument \"subheader\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"subheader\" is missing and does not have an android:defaultValue")
      }
      val __buttonLabel : String?
      if (bundle.containsKey("buttonLabel")) {
        __buttonLabel = bundle.getString("buttonLabel")
        if (__buttonLabel == null) {
          throw IllegalArgumentException("Argument \"buttonLabel\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"buttonLabel\" is missing and does not have an android:defaultValue")
      }
      val __congratsImage : Int
      if (bundle.containsKey("congratsImage")) {
        // An Int cannot be null, so only the key's presence is checked. A key that holds a value
        // of another type makes getInt return 0.
        __congratsImage = bundle.getInt("congratsImage")
      } else {
        throw IllegalArgumentException("Required argument \"congratsImage\" is missing and does not have an android:defaultValue")
      }
      return RitualUpdatedFragmentArgs(__title, __subheader, __buttonLabel, __congratsImage)
    }
  }
}
