/*
 * Carries the single required Guide navigation argument to and from a Bundle under the key
 * "guide". toBundle stores it as Parcelable or Serializable, depending on which one Guide
 * implements when checked at runtime. fromBundle reads it back and throws if the key is missing,
 * the stored value is null, or Guide implements neither interface.
 */
package com.jalleto.mdrtmember.ui.guides

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jalleto.mdrtmember.ui.guides.model.Guide
import java.io.Serializable

data class TableOfContentsTableOfContentsFragmentArgs(
    val guide: Guide
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a Guide implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Guide::class.java)) {
            result.putParcelable("guide", this.guide as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Guide::class.java)) {
            result.putSerializable("guide", this.guide as Serializable)
        } else {
            throw UnsupportedOperationException(Guide::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TableOfContentsTableOfContentsFragmentArgs {
            // The class loader is set so the bundle can rebuild the Guide instance it holds.
            bundle.setClassLoader(TableOfContentsTableOfContentsFragmentArgs::class.java.classLoader)
            val __guide : Guide?
            if (bundle.containsKey("guide")) {
                if (Parcelable::class.java.isAssignableFrom(Guide::class.java) ||
                        Serializable::class.java.isAssignableFrom(Guide::class.java)) {
                    // Bundle.get returns the value whatever way it was stored, so one cast covers
                    // both the Parcelable and Serializable cases.
                    __guide = bundle.get("guide") as Guide?
                } else {
                    throw UnsupportedOperationException(Guide::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key can be present with a null value, and that is rejected because guide is
                // declared non-null.
                if (__guide == null) {
                    throw IllegalArgumentException("Argument \"guide\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"guide\" is missing and does not have an android:defaultValue")
            }
            return TableOfContentsTableOfContentsFragmentArgs(__guide)
        }
    }
}
