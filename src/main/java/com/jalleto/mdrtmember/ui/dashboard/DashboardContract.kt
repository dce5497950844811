/*
 * Defines the dashboard's view and presenter contract. Actions lists one request per dashboard
 * section, and Views lists the callback that delivers each result, matched by name:
 * getMeetingHighlights pairs with showMeetingHighlights, and getDashboardRowOrder pairs with
 * onDashboardRowOrderReceived. Both interfaces extend the app's base contracts.
 */
package com.jalleto.mdrtmember.ui.dashboard

import com.jalleto.mdrtmember.core.BaseActions
import com.jalleto.mdrtmember.core.BaseViews
import com.jalleto.mdrtmember.model.enums.ContentType
import com.jalleto.mdrtmember.model.response.ResourcesResponse
import com.jalleto.mdrtmember.ui.dashboard.model.AnnouncementResponse
import com.jalleto.mdrtmember.ui.dashboard.model.DashboardMeetingCountdownResponse
import com.jalleto.mdrtmember.ui.dashboard.model.DashboardRowOrderResponse
import com.jalleto.mdrtmember.ui.dashboard.model.HomeContentResponse
import com.jalleto.mdrtmember.ui.dashboard.model.InterestTopicsResponse
import com.jalleto.mdrtmember.ui.dashboard.model.ThemesToExploreResponse
import com.jalleto.mdrtmember.ui.home.AppVersionResponse

interface DashboardContract {
    interface Views : BaseViews {
        /**
         * Delivers the order of the dashboard rows; unlike most callbacks below, it always gets a
         * non-null response.
         */
        fun onDashboardRowOrderReceived(dashboardRowOrderResponse: DashboardRowOrderResponse)

        /**
         * Callbacks taking a nullable response must handle null, while the themes, app version,
         * announcement and interests callbacks always receive a value.
         */
        fun showProductivityActionPlan(response: HomeContentResponse?)
        fun showTOTMeetingHighlights(response: HomeContentResponse?)
        fun showMeetingHighlights(response: HomeContentResponse?)
        fun showFeatured(response: HomeContentResponse?)
        fun showContinueWatching(response: ResourcesResponse?)
        fun showExploreThemesRow(response: ThemesToExploreResponse)
        /**
         * Carries a ContentType alongside the response, so the view can tell which trending result
         * has arrived.
         */
        fun showTrendingContent(contentType: ContentType, response: HomeContentResponse?)
        fun showTopPicksForYou(response: HomeContentResponse?)
        fun showMembersLikeYouContent(response: HomeContentResponse?)
        fun showTopRow(response: HomeContentResponse?)
        fun showAppVersion(appVersionResponse: AppVersionResponse)
        fun showAnnouncement(response: AnnouncementResponse)
        fun showMeetingCountdown(response: DashboardMeetingCountdownResponse?)
        fun showTOTPopularContent(response: HomeContentResponse?)
        fun showYourInterests(response: InterestTopicsResponse)
    }

    interface Actions : BaseActions {
        fun getDashboardRowOrder()

        fun getProductivityActionPlan()
        fun getTOTMeetingHighlights()
        fun getMeetingHighlights()
        fun getFeatured()
        fun getContinueWatching()
        fun getExploreThemesRow()
        /**
         * The only request taking an argument; its ContentType type appears again as the first
         * parameter of showTrendingContent.
         */
        fun getTrendingContent(contentType: ContentType)
        fun getTopPicksForYou()
        fun getMembersLikeYouContent()
        fun getTopRow()
        fun getAppVersion()
        fun getAnnouncement()
        fun getMeetingCountdown()
        fun getTOTPopularContent()
        fun getYourInterests()
    }
}
