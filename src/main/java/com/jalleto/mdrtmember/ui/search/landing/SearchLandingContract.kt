package com.jalleto.mdrtmember.ui.search.landing

import com.jalleto.mdrtmember.core.BaseActions
import com.jalleto.mdrtmember.core.BaseViews
import com.jalleto.mdrtmember.ui.search.model.SearchQueriesResponse

/**
 * Pairs the landing screen's view callbacks with the actions that load and clear searches.
 */
class SearchLandingContract {
    interface Views : BaseViews {
        fun showSuggestedSearches(response: SearchQueriesResponse?)
    }

    interface Actions : BaseActions {
        // Reading this starts loading the suggested searches into the view
        val suggestedSearches: Unit
        /**
         * Only asks the server to clear; hiding the recent section is left to the view.
         */
        fun clearRecentSearches()
    }
}
