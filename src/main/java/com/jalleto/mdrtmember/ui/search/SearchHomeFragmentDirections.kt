/*
 * Produces the navigation action from the search home screen to an idea set detail, writing both
 * ids into the argument Bundle under fixed string keys.
 */
package com.jalleto.mdrtmember.ui.search

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalleto.mdrtmember.R

class SearchHomeFragmentDirections private constructor() {
  private data class ActionIdeaSetDetail(
    val ideaSetId: Int,
    val startIdeaId: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_idea_set_detail

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("ideaSetId", this.ideaSetId)
      result.putInt("startIdeaId", this.startIdeaId)
      return result
    }
  }

  companion object {
    /**
     * startIdeaId falls back to -1 when not given, and that -1 is still put into the Bundle.
     */
    fun actionIdeaSetDetail(ideaSetId: Int, startIdeaId: Int = -1): NavDirections =
        ActionIdeaSetDetail(ideaSetId, startIdeaId)
  }
}
