/*
 * Pairs the recently-added screen's view, which receives a possibly null response, with actions
 * that fetch content with or without a count.
 */
package com.jalleto.mdrtmember.ui.recentlyAdded

import com.jalleto.mdrtmember.core.BaseActions
import com.jalleto.mdrtmember.core.BaseViews
import com.jalleto.mdrtmember.ui.dashboard.model.HomeContentResponse

class RecentlyAddedContract {
  interface Views : BaseViews {
    fun showRecentlyAdded(response: HomeContentResponse?)
  }

  interface Actions : BaseActions {
    fun getRecentlyAdded()
    fun getRecentlyAdded(count: Int)
  }
}
