/*
 * Carries the navigation arguments for the idea set detail screen and converts them to and from a
 * Bundle keyed "ideaSetId" and "startIdeaId". toBundle writes both ints, and fromBundle reads them
 * back. When startIdeaId is absent it falls back to -1.
 */
package com.jalleto.mdrtmember.ui.ideas

import android.os.Bundle
import androidx.navigation.NavArgs

data class IdeaSetDetailFragmentArgs(
    val ideaSetId: Int,
    val startIdeaId: Int = -1
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("ideaSetId", this.ideaSetId)
        result.putInt("startIdeaId", this.startIdeaId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IdeaSetDetailFragmentArgs {
            bundle.classLoader = IdeaSetDetailFragmentArgs::class.java.classLoader
            // ideaSetId has no default, so a bundle without it throws instead of yielding an
            // arbitrary id.
            if (bundle.containsKey("ideaSetId")) {
                val ideaSetId = bundle.getInt("ideaSetId")
                val startIdeaId = if (bundle.containsKey("startIdeaId")) {
                    bundle.getInt("startIdeaId")
                } else {
                    -1
                }
                return IdeaSetDetailFragmentArgs(ideaSetId, startIdeaId)
            } else {
                throw IllegalArgumentException("Required argument \"ideaSetId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
