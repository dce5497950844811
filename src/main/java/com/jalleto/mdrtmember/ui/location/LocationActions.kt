/*
 * Sends a user location update on an IO thread and delivers the result to the view on the main
 * thread. Each subscription is added to one CompositeDisposable that clearDisposables empties. On
 * error the loading dialog is hidden before the error is reported, while on success the response
 * is only passed on.
 */
package com.jalleto.mdrtmember.ui.location

import com.jalleto.mdrtmember.networking.NetworkingService
import com.jalleto.mdrtmember.ui.location.model.UpdateUserLocationRequest

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class LocationActions(
  val networkingService: NetworkingService,
  val view: LocationContract.Views
) : LocationContract.Actions {

  private val disposables = CompositeDisposable()

  override fun updateUserLocation(request: UpdateUserLocationRequest) {
    val disposable = networkingService.updateUserLocation(request)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        {
          response -> view.onLocationUpdated(response)
        },
        {
          error ->
          view.toggleLoadingDialog(false)
          view.onError(error)
        })
    disposables.add(disposable)
  }

  /**
   * Clearing disposes the current subscriptions but keeps the container usable for later calls.
   */
  override fun clearDisposables() = disposables.clear()
}
