/*
 * Pairs the view and action interfaces for the search-all screen: the actions start a search, and
 * the view receives its response.
 */
package com.jalleto.mdrtmember.ui.search.all

import com.jalleto.mdrtmember.core.BaseActions
import com.jalleto.mdrtmember.core.BaseViews
import com.jalleto.mdrtmember.ui.search.model.SearchRequest
import com.jalleto.mdrtmember.ui.search.model.SearchResponse

class SearchAllContract {

    interface SearchAllViews : BaseViews {
        /**
         * SearchAllActions calls this only for responses whose isSuccess is true.
         */
        fun showSearchResult(searchResponse: SearchResponse)
    }

    interface SearchAllActions : BaseActions {
        fun search(searchRequest: SearchRequest)
    }
}
