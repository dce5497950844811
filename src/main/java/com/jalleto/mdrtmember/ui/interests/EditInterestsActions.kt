/*
 * Presenter for the interests screen: each call shows the spinner, runs a networking request on
 * the io scheduler and hands the outcome to the view on the main thread. All subscriptions share
 * one CompositeDisposable.
 */
package com.jalleto.mdrtmember.ui.interests

import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.networking.NetworkingService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class EditInterestsActions(var networkingService: NetworkingService, var view: EditInterestsContract.Views) : EditInterestsContract.Actions {
	private val _disposables = CompositeDisposable()

	override fun getInterests() {
		view.toggleLoadingDialog(true)

		// A response without the success flag reaches the view only as a generic unknown-error
		// message; a thrown error goes to onError.
		_disposables.add(networkingService.topics().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe({ response ->
					view.toggleLoadingDialog(false)
					if (response.isSuccess) {
						view.showInterests(response)
					} else {
						view.showMessage(R.string.error_unknown)
					}
				}, { e ->
					view.toggleLoadingDialog(false)
					view.onError(e)
				})
		)
	}

	override fun updateInterests(request: UpdateTopicsRequest) {
		view.toggleLoadingDialog(true)

		_disposables.add(networkingService.updateTopics(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe({ response ->
					view.toggleLoadingDialog(false)
					if (response.isSuccess) {
						view.onInterestsUpdated()
					} else {
						view.showMessage(R.string.error_unknown)
					}
				}, { e ->
					view.onError(e)
					view.toggleLoadingDialog(false)
				})
		)
	}

	/**
	 * Drops pending requests so no callback reaches a destroyed view; clear, unlike dispose,
	 * leaves the container reusable.
	 */
	override fun clearDisposables() {
		_disposables.clear()
	}
}
