/*
 * Declares the two roles for the view-all search screen: Actions starts searches from a request
 * and a page number, and Views receives each kind of result. Theme-content and member searches
 * carry a searchIdentifier through to their show method, while weekly-theme and ideas-and-guides
 * results arrive without one.
 */
package com.jalleto.mdrtmember.ui.search.viewAll

import com.jalleto.mdrtmember.core.BaseActions
import com.jalleto.mdrtmember.core.BaseViews
import com.jalleto.mdrtmember.model.response.ResourcesResponse
import com.jalleto.mdrtmember.model.response.UserListResponse
import com.jalleto.mdrtmember.ui.search.model.SearchIdeasGuidesResponse
import com.jalleto.mdrtmember.ui.search.model.SearchRequest
import com.jalleto.mdrtmember.ui.themeChooser.ThemeCollectionResponse

class SearchContract {
    interface Views : BaseViews {
        fun showThemeContents(response: ResourcesResponse, searchIdentifier: Int)
        fun showWeeklyThemes(response: ThemeCollectionResponse)
        fun showMembers(response: UserListResponse, searchIdentifier: Int)
        fun showIdeasGuides(response: SearchIdeasGuidesResponse)
    }

    interface Actions : BaseActions {
        fun searchForThemeContents(request: SearchRequest, page: Int, searchIdentifier: Int)
        fun searchForWeeklyThemes(request: SearchRequest, page: Int)
        fun searchForMembers(request: SearchRequest, page: Int, searchIdentifier: Int)
        fun searchForIdeasGuides(request: SearchRequest, page: Int)
    }
}
