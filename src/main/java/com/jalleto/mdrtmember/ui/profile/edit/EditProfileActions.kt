/*
 * Runs profile network requests on the IO scheduler and delivers their results to the view on the
 * main thread. Every subscription goes into one CompositeDisposable, which clearDisposables
 * empties to stop pending callbacks from reaching the view. updateUserProfile and getProfileValues
 * wrap their request in the view's loading state. getUser shows no loading state.
 */
package com.jalleto.mdrtmember.ui.profile.edit

import android.content.Context

import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.app.AppSharedPrefs
import com.jalleto.mdrtmember.auth.AuthService
import com.jalleto.mdrtmember.networking.NetworkingService
import com.jalleto.mdrtmember.networking.NetworkingServiceNoWrap
import com.jalleto.mdrtmember.ui.profilev.UpdateUserProfileRequest

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class EditProfileActions(context: Context, val view: EditProfileContract.View,
    val authService: AuthService, val appSharedPrefs: AppSharedPrefs) : EditProfileContract.Actions {

  private val disposables = CompositeDisposable()
  /**
   * The networking service is built once for each instance, from the same auth service and
   * preferences passed to the constructor.
   */
  private val networkingService: NetworkingService =
      NetworkingServiceNoWrap.getNetworkingService(context, authService, appSharedPrefs)

  override fun updateUserProfile(request: UpdateUserProfileRequest) {
    view.toggleLoadingDialog(true)
    disposables.add(networkingService.updateProfile(request)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ response ->
          view.toggleLoadingDialog(false)
          // A response the server marks as unsuccessful goes to onUserProfileUpdateFailed. Only
          // thrown errors reach onError.
          if (response.isSuccess) {
            view.onUserProfileUpdated(response)
          } else {
            view.onUserProfileUpdateFailed(response)
          }
        }, { error ->
          view.onError(error)
          // On error, loading is hidden after onError runs. On success, it is hidden before the
          // response is handled.
          view.toggleLoadingDialog(false)
        }))
  }

  override fun getProfileValues(profileValue: EditProfileContract.ProfileValue) {
    view.toggleLoadingDialog(true)
    disposables.add(networkingService.getProfileValues(profileValue.value)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ response ->
          view.toggleLoadingDialog(false)
          view.onProfileValuesLoaded(response)
        }, { error ->
          view.onError(error)
          view.toggleLoadingDialog(false)
        }))
  }

  override fun getUser(id: Int) {
    disposables.add(networkingService.getUser(id)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe( { response ->
          if (!response.isSuccess) {
            // An unsuccessful response shows a generic message and is still passed to
            // onUserReceived, so the view must cope with failed responses.
            view.showMessage(R.string.error_unknown)
          }
          view.onUserReceived(response)
        }, { error ->
          view.onError(error)
        }))
  }

  override fun clearDisposables() {
    // clear disposes the current subscriptions but leaves the composite usable, so later calls can
    // still add new ones.
    disposables.clear()
  }

}
