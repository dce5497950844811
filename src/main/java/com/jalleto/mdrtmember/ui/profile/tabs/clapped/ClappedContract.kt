/*
 * Defines the two sides of the liked content screen: actions request a page by number, and views
 * receive the response for that page.
 */
package com.jalleto.mdrtmember.ui.profile.tabs.clapped

import com.jalleto.mdrtmember.core.BaseActions
import com.jalleto.mdrtmember.core.BaseViews
import com.jalleto.mdrtmember.ui.dashboard.model.HomeContentResponse

interface ClappedContract {

    interface Views : BaseViews {
        fun onLikedContentReceived(response: HomeContentResponse)
    }

    interface Actions : BaseActions {
        fun getLikedContentForUser(page: Int)
    }
}
