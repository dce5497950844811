/*
 * Builds the navigation action from the idea set detail screen through R.id.action_idea, packing
 * an optional IdeaSet and two int ids into the argument Bundle. Both the outer constructor and
 * ActionIdea are private, so callers get instances only from the companion's actionIdea factory.
 */
package com.jalleto.mdrtmember.ui.ideas

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.ui.ideas.model.IdeaSet
import java.io.Serializable

class IdeaSetDetailFragmentDirections private constructor() {
    private data class ActionIdea(
        val ideaSet: IdeaSet? = null,
        val ideaSetId: Int = -1,
        val startIdeaId: Int = -1
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_idea

        override fun getArguments(): Bundle {
                val result = Bundle()
                // Picks whichever Bundle put method IdeaSet's type supports; if it is neither
                // Parcelable nor Serializable, "ideaSet" is left out of the bundle.
                if (Parcelable::class.java.isAssignableFrom(IdeaSet::class.java)) {
                    result.putParcelable("ideaSet", this.ideaSet as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(IdeaSet::class.java)) {
                    result.putSerializable("ideaSet", this.ideaSet as Serializable?)
                }
                result.putInt("ideaSetId", this.ideaSetId)
                result.putInt("startIdeaId", this.startIdeaId)
                return result
            }
    }

    companion object {
        fun actionIdea(
            ideaSet: IdeaSet? = null,
            ideaSetId: Int = -1,
            startIdeaId: Int = -1
        ): NavDirections = ActionIdea(ideaSet, ideaSetId, startIdeaId)
    }
}
