/*
 * Carries the three arguments of IdeaFragment to and from a Bundle for the Navigation component:
 * an optional IdeaSet and two ints that default to -1. toBundle and fromBundle use the same keys,
 * so fromBundle reads what toBundle wrote, and any key absent from the bundle falls back to its
 * default.
 */
package com.jalleto.mdrtmember.ui.ideas

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jalleto.mdrtmember.ui.ideas.model.IdeaSet
import java.io.Serializable

data class IdeaFragmentArgs(
    val ideaSet: IdeaSet? = null,
    val ideaSetId: Int = -1,
    val startIdeaId: Int = -1
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check runs on IdeaSet's class at runtime, so the set is stored as Parcelable if it
        // implements that, else as Serializable, else not at all.
        if (Parcelable::class.java.isAssignableFrom(IdeaSet::class.java)) {
            result.putParcelable("ideaSet", this.ideaSet as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(IdeaSet::class.java)) {
            result.putSerializable("ideaSet", this.ideaSet as Serializable?)
        }
        result.putInt("ideaSetId", this.ideaSetId)
        result.putInt("startIdeaId", this.startIdeaId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IdeaFragmentArgs {
            // Setting the class loader lets the bundle unmarshal the app's own IdeaSet class.
            bundle.classLoader = IdeaFragmentArgs::class.java.classLoader
            val __ideaSet : IdeaSet?
            if (bundle.containsKey("ideaSet")) {
                // A stored ideaSet whose class is neither Parcelable nor Serializable cannot be
                // read back, so this throws rather than returning null.
                if (Parcelable::class.java.isAssignableFrom(IdeaSet::class.java) || Serializable::class.java.isAssignableFrom(IdeaSet::class.java)) {
                    __ideaSet = bundle.get("ideaSet") as IdeaSet?
                } else {
                    throw UnsupportedOperationException(IdeaSet::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __ideaSet = null
            }
            val __ideaSetId : Int
            // Checking containsKey keeps -1 as the default, since getInt alone returns 0 for a
            // missing key.
            if (bundle.containsKey("ideaSetId")) {
                __ideaSetId = bundle.getInt("ideaSetId")
            } else {
                __ideaSetId = -1
            }
            val __startIdeaId : Int
            if (bundle.containsKey("startIdeaId")) {
                __startIdeaId = bundle.getInt("startIdeaId")
            } else {
                __startIdeaId = -1
            }
            return IdeaFragmentArgs(__ideaSet, __ideaSetId, __startIdeaId)
        }
    }
}
