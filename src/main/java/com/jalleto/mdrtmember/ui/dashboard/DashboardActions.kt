/*
 * Fetches each dashboard section from NetworkingService and passes the result to
 * DashboardContract.Views. Every request takes the same path. The call is subscribed on the RxJava
 * io scheduler, and its result is observed on the Android main thread. The subscription is added
 * to one shared CompositeDisposable. Most handlers split on the response's success flag: failure
 * leads to a generic unknown-error message, and success goes to a section-specific show method.
 * Many also pass null or an empty response to that show method when the stream itself errors,
 * before calling onError. clearDisposables drops all pending subscriptions, so their callbacks no
 * longer reach the view.
 */
package com.jalleto.mdrtmember.ui.dashboard

import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.model.enums.ContentType
import com.jalleto.mdrtmember.networking.NetworkingService
import com.jalleto.mdrtmember.ui.dashboard.model.InterestTopicsResponse
import com.jalleto.mdrtmember.ui.dashboard.model.ThemesToExploreResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Keeps the view and service it is built with. Each public method starts one request and returns
 * at once. The outcome arrives later through view callbacks, and the order among several
 * concurrent requests is not fixed.
 */
class DashboardActions(val view: DashboardContract.Views, val networkingService: NetworkingService) : DashboardContract.Actions {

    /**
     * Every subscription started by this class is collected here, so one clear call can stop all
     * of them together.
     */
    val disposables = CompositeDisposable()

    /**
     * This function retrieves the order of dashboard's rows.
     */
    override fun getDashboardRowOrder() {
        // subscribeOn moves the network call off the main thread, and observeOn delivers the
        // result back onto it, so view methods can update UI directly.
        disposables.add(
                networkingService.dashboardRowOrder().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                        subscribe({ response ->
                            if (response.success) {
                                // Only a successful row-order response reaches the view. One with
                                // success false is dropped without any message or error callback.
                                view.onDashboardRowOrderReceived(response)
                            }
                        },

                                { error -> view.onError(error) }))
    }

    /**
     * This function retrieves the trending articles - videos - audio.
     */
    override fun getTrendingContent(contentType: ContentType) {

        // As a when expression over the enum with no else branch, this must cover every
        // ContentType constant. Adding a constant stops compilation until a branch is added here.
        val request = when (contentType) {
            // Example: TEXT picks trendingArticles, and the same TEXT value is later passed to
            // showTrendingContent, so the view knows which row the data belongs to.
            ContentType.TEXT -> networkingService.trendingArticles()
            ContentType.VIDEO -> networkingService.trendingVideos()
            ContentType.AUDIO -> networkingService.trendingAudio()
        }

        // The chosen request is subscribed the same way whichever branch produced it. Both
        // callbacks close over contentType.
        disposables.add(
                request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                        subscribe({ response ->
                            if (!response.success) {
                                // An unsuccessful response only shows the message.
                                // showTrendingContent is not called, so the row keeps whatever it
                                // showed before.
                                view.showMessage(R.string.error_unknown)
                            }
                            else {
                                view.showTrendingContent(contentType, response)
                            }
                        },

                                { error ->
                                    view.showTrendingContent(contentType, null)
                                    // On a stream error, the row for this content type first
                                    // receives null and then the error is reported. The view must
                                    // accept null here.
                                    view.onError(error) }))
    }

    /**
     * This function retrieves your interests - topics subscribed.
     */
    override fun getYourInterests() {
        // This response type exposes its flag as isSuccess rather than success, unlike the
        // trending and top-picks responses.
        disposables.add(
                networkingService.interestTopics().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                        subscribe({ response ->
                            if (!response.isSuccess) {
                                view.showMessage(R.string.error_unknown)
                            }
                            else {
                                view.showYourInterests(response)
                            }
                        },

                                { error ->
                                    view.showYourInterests(InterestTopicsResponse())
                                    // On a stream error, a freshly constructed empty
                                    // InterestTopicsResponse is passed instead of null. This means
                                    // showYourInterests gets a non-null value on every path that
                                    // calls it.
                                    view.onError(error)
                                }))
    }

    /**
     * This function retrieves the themes to explore.
     */
    override fun getExploreThemesRow() {
        // Follows the same shape as getYourInterests, with its success flag also read through
        // isSuccess.
        disposables.add(
                networkingService.themesToExplore().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                        subscribe({ response ->
                            if (!response.isSuccess) {
                                view.showMessage(R.string.error_unknown)
                            }
                            else {
                                view.showExploreThemesRow(response)
                            }
                        },

                                { error ->
                                    view.showExploreThemesRow(ThemesToExploreResponse())
                                    // Passes an empty ThemesToExploreResponse on error, so
                                    // showExploreThemesRow is never given null.
                                    view.onError(error)
                                }))
    }

    /**
     * This function retrieves the content to continue watching.
     */
    override fun getContinueWatching() {
        // On a stream error, the only callback is showContinueWatching(null). onError is not
        // called for this section.
        disposables.add(
                networkingService.continueWatching().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                        subscribe({ response ->
                            if (!response.isSuccess) {
                                view.showMessage(R.string.error_unknown)
                            }
                            else {
                                view.showContinueWatching(response)
                            }
                        },

                                { error -> view.showContinueWatching(null) }))
    }

    /**
     * Top Picks for You
     */
    override fun getTopPicksForYou() {
        // From here through getTopRow, each handler has the same three outcomes. Success false
        // shows error_unknown. Success passes the response to its show method. A stream error
        // passes null to that show method and then calls onError.
        disposables.add(
                networkingService.topPicksForYou().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                        subscribe({ response ->
                            if (!response.success) {
                                view.showMessage(R.string.error_unknown)
                            }
                            else {
                                view.showTopPicksForYou(response)
                            }
                        },

                                { error ->
                                    view.showTopPicksForYou(null)
                                    // Null is sent before onError, so the row's empty state is set
                                    // before any error handling runs in the view.
                                    view.onError(error)
                                }))
    }

    /**
     * TOT Popular Content
     */
    override fun getTOTPopularContent() {
        // Uses the success flag, as do all the remaining handlers.
        disposables.add(
                networkingService.totPopularContent().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                        subscribe({ response ->
                            if (!response.success) {
                                view.showMessage(R.string.error_unknown)
                            }
                            else {
                                view.showTOTPopularContent(response)
                            }
                        },

                                { error ->
                                    view.showTOTPopularContent(null)
                                    view.onError(error)
                                }))
    }

    /**
     * Members Like You
     */
    override fun getMembersLikeYouContent() {
        disposables.add(
                networkingService.membersLikeYouContent().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                        subscribe({ response ->
                            if (!response.success) {
                                view.showMessage(R.string.error_unknown)
                            }
                            else {
                                view.showMembersLikeYouContent(response)
                            }
                        },

                                { error ->
                                    view.showMembersLikeYouContent(null)
                                    view.onError(error)
                                }))
    }

    /**
     * Meeting Highlights
     */
    override fun getMeetingHighlights() {
        // The service call is memberHighlights, and its response is routed to
        // showMeetingHighlights.
        disposables.add(
                networkingService.memberHighlights().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                        subscribe({ response ->
                            if (!response.success) {
                                view.showMessage(R.string.error_unknown)
                            }
                            else {
                                view.showMeetingHighlights(response)
                            }
                        },

                                { error ->
                                    view.showMeetingHighlights(null)
                                    // As in the other rows, the show method must accept null on
                                    // the error path.
                                    view.onError(error)
                                }))
    }

    /**
     * Featured
     */
    override fun getFeatured() {
        disposables.add(
                networkingService.featured().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                        subscribe({ response ->
                            if (!response.success) {
                                view.showMessage(R.string.error_unknown)
                            }
                            else {
                                view.showFeatured(response)
                            }
                        },

                                { error ->
                                    view.showFeatured(null)
                                    view.onError(error)
                                }))
    }

    /**
     * Top Row
     */
    override fun getTopRow() {
        disposables.add(
                networkingService.topRow().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                        subscribe({ response ->
                            if (!response.success) {
                                view.showMessage(R.string.error_unknown)
                            }
                            else {
                                view.showTopRow(response)
                            }
                        },

                                { error ->
                                    view.showTopRow(null)
                                    view.onError(error)
                                }))
    }

    /**
     * TOT Meeting Highlights
     */
    override fun getTOTMeetingHighlights() {
        // On a stream error, this section only calls onError; showTOTMeetingHighlights is not
        // given null.
        disposables.add(
                networkingService.totMeetingHighlights().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                        subscribe({ response ->
                            if (!response.success) {
                                view.showMessage(R.string.error_unknown)
                            }
                            else {
                                view.showTOTMeetingHighlights(null)
                                view.showTOTMeetingHighlights(response)
                            }
                        },

                                { error -> view.onError(error) }))
    }

    /**
     * Productivity Action Plan
     */
    override fun getProductivityActionPlan() {
        // The service call is getHomeFeedProductionActivityPlan. A stream error goes only to
        // onError, so the productivity row receives no null.
        disposables.add(
                networkingService.getHomeFeedProductionActivityPlan().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                        subscribe({ response ->
                            if (!response.success) {
                                view.showMessage(R.string.error_unknown)
                            }
                            else {
                                view.showProductivityActionPlan(response)
                            }
                        },

                                { error -> view.onError(error) }))
    }

    /**
     * Meeting Countdown
     */
    override fun getMeetingCountdown() {
        // Like getProductivityActionPlan, an unsuccessful response shows error_unknown, and a
        // stream error reaches only onError.
        disposables.add(
                networkingService.dashboardMeetingCountdown().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                        subscribe({ response ->
                            if (!response.success) {
                                view.showMessage(R.string.error_unknown)
                            }
                            else {
                                view.showMeetingCountdown(response)
                            }
                        },

                                { error -> view.onError(error) }))
    }

    /**
     * Get App Version
     */
    override fun getAppVersion() {
        // As with getDashboardRowOrder, an unsuccessful response is ignored, and only success or a
        // stream error produces a callback.
        disposables.add(
                networkingService.appVersion().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                        subscribe({ response ->
                            if (response.success) {
                                view.showAppVersion(response)
                            }
                        },

                                { error -> view.onError(error) }))
    }

    /**
     * GET Announcement
     */
    override fun getAnnouncement() {
        // Unlike the other handlers, an unsuccessful response here goes to onError rather than
        // showMessage. A stream error passes the original throwable through unchanged.
        disposables.add(
                networkingService.getAnnouncements().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                        subscribe({ response ->
                            if (response.success) {
                                // showAnnouncement is called only when success is true.
                                view.showAnnouncement(response)
                            }
                            else {
                                // An unsuccessful announcement response is reported through
                                // onError with an empty Throwable, which carries no message.
                                view.onError(Throwable())
                            }
                        },

                                { error -> view.onError(error) }))

    }

    /**
     * Call this when the view stops accepting updates. Any request still in flight is disposed, so
     * its success or error callback never runs.
     */
    override fun clearDisposables() {
        // clear disposes the current subscriptions but leaves the container usable, unlike
        // dispose. Any get method called afterwards still starts and delivers a new request.
        disposables.clear()
    }
}
