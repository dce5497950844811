/*
 * Turns the networking service's reactive calls for the productivity action plan and its paged
 * content into LiveData of Resource states. Each method returns a LiveData that starts as LOADING
 * and runs the request on the IO scheduler. It then sets SUCCESS or ERROR on the main thread,
 * where LiveData.value may be assigned. Every subscription is kept in one CompositeDisposable,
 * which clearDisposables empties.
 */
package com.jalleto.mdrtmember.ui.productionActionPlan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.jalleto.mdrtmember.networking.NetworkingService
import com.jalleto.mdrtmember.networking.Resource
import com.jalleto.mdrtmember.networking.Status
import com.jalleto.mdrtmember.ui.menu.model.MeetingContentResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ProductionActionPlanRepository(private val networkingService: NetworkingService) {
  /**
   * Both fetch methods share this container, so one clear stops every pending request.
   */
  private val disposables = CompositeDisposable()

  fun getProductivityActionPlan(): LiveData<Resource<ProductivityActionPlanResponse>> {
    val data = MutableLiveData<Resource<ProductivityActionPlanResponse>>(
      Resource(Status.LOADING, null, null)
    )
    disposables.add(
      networkingService.getProductivityActionPlan()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
          data.value = Resource(Status.SUCCESS, it, null)
        }, {
          data.value = Resource(Status.ERROR, null, it.message)
        })
    )
    return data
  }

  fun getPapContent(page: Int): LiveData<Resource<MeetingContentResponse>> {
    val data = MutableLiveData<Resource<MeetingContentResponse>>(Resource(Status.LOADING, null, null))
    disposables.add(
      networkingService.getPapContent(page)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
          data.value = Resource(Status.SUCCESS, it, null)
        }, {
          // Unlike the plan request, this error carries no message, so observers see only
          // Status.ERROR with null data.
          data.value = Resource(Status.ERROR, null, null)
        })
    )
    return data
  }

  fun clearDisposables() {
    // clear disposes the current subscriptions but leaves the container usable for later calls.
    disposables.clear()
  }
}
