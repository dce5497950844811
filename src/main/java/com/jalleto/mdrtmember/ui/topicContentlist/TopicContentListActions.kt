/*
 * Loads one page of a topic's content and updates a topic through the networking service. Each
 * request runs on the IO scheduler and reports to the view on the main thread. Every subscription
 * goes into one CompositeDisposable, so clearDisposables cancels all pending requests at once.
 * Failures reach the view in two ways: showMessage when a response arrives but reports failure,
 * and onError when the request itself fails.
 */
package com.jalleto.mdrtmember.ui.topicContentlist

import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.networking.NetworkingService
import com.jalleto.mdrtmember.ui.topicContentlist.model.response.TopicContentItemsResponse
import com.jalleto.mdrtmember.ui.topicContentlist.model.response.TopicResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Action handler for TopicContentListActions.
 * Gets data from the networking service and sends it to the view.
 */
class TopicContentListActions(
    private val networkingService: NetworkingService,
    private val view: TopicContentListContract.Views
) : TopicContentListContract.Actions {

    /**
     * Holds every in-flight subscription from both requests so they can be cancelled together.
     */
    private val disposables = CompositeDisposable()

    override fun getTopicThemeContents(tagId: Int, page: Int) {
        disposables.add(
            networkingService.getTopicContentCollection(tagId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response: TopicContentItemsResponse ->
                        if (!response.isSuccess) {
                            // A failed response shows a generic error and returns, so
                            // onTopicThemeContentsReceived is never called for it.
                            view.showMessage(R.string.error_unknown)
                            return@subscribe
                        }
                        view.onTopicThemeContentsReceived(response)
                    },
                    { error ->
                        view.onError(error)
                    })
        )
    }

    override fun updateTopic(id: Int) {
        disposables.add(
            networkingService.updateTopic(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response: TopicResponse ->
                        if (!response.isSuccess()) {
                            // Same pattern as the content request: a failed response gets the
                            // generic message and no onTopicUpdated call.
                            view.showMessage(R.string.error_unknown)
                            return@subscribe
                        }
                        view.onTopicUpdated(response)
                    },
                    { error ->
                        view.onError(error)
                    })
        )
    }

    override fun clearDisposables() {
        // clear() rather than dispose() cancels current work but leaves the container usable, so
        // later requests can still be added.
        disposables.clear()
    }

}
