/*
 * Builds the navigation action from the idea sets list to the idea set detail screen, putting the
 * set id and a starting idea id into its argument bundle.
 */
package com.jalleto.mdrtmember.ui.ideas

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalleto.mdrtmember.R

class IdeasSetsFragmentDirections private constructor() {
  private data class ActionIdeaSetDetail(
    val ideaSetId: Int,
    val ideaStartId: Int = -1
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_idea_set_detail

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("ideaSetId", this.ideaSetId)
      // The bundle key is "startIdeaId", not the property name, and it holds -1 when no start idea
      // is given.
      result.putInt("startIdeaId", this.ideaStartId)
      return result
    }
  }

  companion object {
    fun actionIdeaSetDetail(ideaSetId: Int, ideaStartId: Int = -1): NavDirections =
        ActionIdeaSetDetail(ideaSetId, ideaStartId)
  }
}
