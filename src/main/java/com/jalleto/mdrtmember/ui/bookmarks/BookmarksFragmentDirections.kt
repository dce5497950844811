/*
 * Builds navigation actions from the bookmarks screen to an idea view and to an idea-set detail
 * view. The companion factories wrap their arguments in private data classes. The navigation
 * component reads the action id and the argument bundle from those classes, and -1 marks an id
 * that was not given.
 */
package com.jalleto.mdrtmember.ui.bookmarks

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.ui.ideas.model.IdeaSet

import java.io.Serializable

class BookmarksFragmentDirections private constructor() {
  private data class ActionIdea(
    val ideaSet: IdeaSet? = null,
    val ideaSetId: Int = -1,
    val startIdeaId: Int = -1
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_idea

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The runtime type check picks the Bundle method that can hold IdeaSet. If IdeaSet is
      // neither Parcelable nor Serializable, no ideaSet entry is written at all. A null ideaSet is
      // stored as a null value under the key.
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

  /**
   * Unlike ActionIdea, ideaSetId has no default here, so callers must pass it.
   */
  private data class ActionIdeaSetDetail(
    val ideaSetId: Int,
    val startIdeaId: Int = -1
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
    fun actionIdea(
      ideaSet: IdeaSet? = null,
      ideaSetId: Int = -1,
      startIdeaId: Int = -1
    ): NavDirections = ActionIdea(ideaSet, ideaSetId, startIdeaId)

    fun actionIdeaSetDetail(ideaSetId: Int, startIdeaId: Int = -1): NavDirections =
        ActionIdeaSetDetail(ideaSetId, startIdeaId)
  }
}
