/*
 * Runs profile network calls on the io scheduler and posts the results to the main thread as
 * Resource values with LOADING, SUCCESS or ERROR status. Every subscription goes into one
 * CompositeDisposable, so a single clearDisposables call disposes all of them. Profile fetches
 * share one LiveData, while each update gets its own.
 */
package com.jalleto.mdrtmember.ui.profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jalleto.mdrtmember.model.response.BasicResponse
import com.jalleto.mdrtmember.networking.NetworkingService
import com.jalleto.mdrtmember.networking.Resource
import com.jalleto.mdrtmember.networking.Status
import com.jalleto.mdrtmember.ui.profile.model.UserProfile
import com.jalleto.mdrtmember.ui.profilev.UpdateUserProfileRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class UserProfileRepository {

    private val disposables = CompositeDisposable()
    /**
     * This LiveData is shared across every getUserProfile call, and UserProfileViewModel exposes
     * it directly. A second fetch therefore overwrites the first fetch's result.
     */
    val userProfile = MutableLiveData<Resource<UserProfile>>()

    fun getUserProfile(id: Int, networkingService: NetworkingService) : LiveData<Resource<UserProfile>> {
        // LOADING is set synchronously before the request starts, so this method must be called on
        // the main thread.
        userProfile.value = Resource(Status.LOADING, null, null)
        disposables.add(networkingService.getProfile(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                userProfile.value = Resource(Status.SUCCESS, result.userProfile, null)
            }, { _ ->
                userProfile.value = Resource(Status.ERROR, null, null)
            })
        )
        return userProfile
    }

    fun updateUserProfile(request: UpdateUserProfileRequest, networkingService: NetworkingService): LiveData<Resource<BasicResponse>> {
        // A fresh LiveData per call keeps the results of separate updates from overwriting each
        // other.
        val data = MutableLiveData<Resource<BasicResponse>>()
        disposables.add(networkingService.updateProfile(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                if (result.isSuccess) {
                    data.value = Resource(Status.SUCCESS, result, null)
                } else {
                    data.value = Resource(Status.ERROR, null, null)
                }
            }, { error ->
                data.value = Resource(Status.ERROR, null, error.message)
            })
        )
        return data
    }


    /**
     * CompositeDisposable.clear disposes the pending calls but leaves the container usable, so
     * later requests can still be added.
     */
    fun clearDisposables() {
        disposables.clear()
    }
}
