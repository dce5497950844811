/*
 * Carries out the content detail screen's network actions for its view. Each request runs on the
 * io scheduler, delivers its result on the Android main thread and reports back through the view.
 * Each subscription is added to one CompositeDisposable, so clearDisposables can cancel all
 * pending requests together.
 */
package com.jalleto.mdrtmember.ui.contentDetail

import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.model.request.ResourceProgressRequest
import com.jalleto.mdrtmember.networking.NetworkingService

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ContentDetailActions(private val view: ResourceDetailContract.Views,
                           private val networkingService: NetworkingService): ResourceDetailContract.Actions {
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun getResourceDetail(id: Int, language: String, toggleLoadingDialog: Boolean) {
        view.toggleLoadingDialog(toggleLoadingDialog)
        disposables.add(networkingService.getThemeContentDetail(language, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (response.isSuccess) view.showResourceDetail(response, language)
                    // The loading dialog is hidden after every response, even one that is not a
                    // success, which then shows nothing else.
                    view.toggleLoadingDialog(false)
                }, { t ->
                    view.toggleLoadingDialog(false)
                    view.onError(t)
                    // Any error is reported and also treated as the resource not being found.
                    view.resourceNotFound()
                }))
    }

    override fun likeResource(id: Int, language: String) {
        disposables.add(networkingService.clapThemeContent(language, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ clapResponse ->
                    if (!clapResponse.isSuccess) view.showMessage(R.string.error_unknown)
                    else view.resourceLiked()
                }, { t ->
                    view.onError(t)
                }))
    }

    /**
     * Progress updates are silent on success; only a failed response or an error reaches the view.
     */
    override fun updateContentProgress(id: Int, progressRequest: ResourceProgressRequest, language: String) {
        disposables.add(networkingService.updateContentProgress(language, id, progressRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (!response.isSuccess) view.showMessage(R.string.error_unknown)
                }, { t ->
                    view.onError(t)
                }))
    }

    override fun clearDisposables() {
        // Unlike dispose, clear cancels the current subscriptions but leaves the container usable,
        // so later calls on this instance still work.
        disposables.clear()
    }
}
