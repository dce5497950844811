/*
 * Builds the navigation action from the topic content list to a guide's table of contents and
 * packs the chosen guide into its argument bundle. Other code gets one only through the companion
 * factory, and the navigation component then reads the action id and the bundle.
 */
package com.jalleto.mdrtmember.ui.topicContentlist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.ui.guides.model.Guide
import java.io.Serializable

class TopicContentListFragmentDirections private constructor() {
  private data class ActionGuideTableOfContents(
    val guide: Guide
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_guide_table_of_contents

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check runs at runtime on Guide's class and Parcelable is tried first. A Guide that
        // is neither Parcelable nor Serializable makes getArguments throw rather than navigate
        // without its argument.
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
  }

  companion object {
    fun actionGuideTableOfContents(guide: Guide): NavDirections = ActionGuideTableOfContents(guide)
  }
}
