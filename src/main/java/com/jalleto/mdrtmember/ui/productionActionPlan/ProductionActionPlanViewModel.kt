/*
 * Exposes the productivity action plan to the UI and derives two streams from it: the upcoming
 * speaker's user record and a localized event time. Both use switchMap over the plan LiveData, so
 * each new plan state replaces the inner source. Any state other than SUCCESS yields an empty
 * LiveData or an empty string. Paged content is driven by a page LiveData, and each page change
 * starts a fresh repository fetch. Clearing the ViewModel disposes pending requests.
 */
package com.jalleto.mdrtmember.ui.productionActionPlan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.jalleto.mdrtmember.app.AppSharedPrefs
import com.jalleto.mdrtmember.networking.NetworkingService
import com.jalleto.mdrtmember.networking.Resource
import com.jalleto.mdrtmember.networking.Status
import com.jalleto.mdrtmember.repository.UserRepository
import com.jalleto.mdrtmember.ui.authentication.response.UserInfoResponse
import com.jalleto.mdrtmember.ui.menu.model.MeetingContentResponse

import java.text.DateFormat
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar

class ProductionActionPlanViewModel(
  networkingService: NetworkingService,
  private val appSharedPrefs: AppSharedPrefs
) : ViewModel() {
  private val repository = ProductionActionPlanRepository(networkingService)
  private val userRepository = UserRepository(networkingService)
  /**
   * The fetch starts during construction, so each ViewModel instance requests the plan once.
   */
  val productivityActionPlan = repository.getProductivityActionPlan()
  private var papContentPage = MutableLiveData(1)
  val speakerUser: LiveData<Resource<UserInfoResponse>> =
    Transformations.switchMap(productivityActionPlan) {
      val integer = it.data?.papEvent?.upcomingEvent?.upcomingSpeaker?.userId
      when {
        // The user lookup runs only after the plan succeeds and names a speaker id; LOADING and
        // ERROR give a LiveData that never emits.
        it.status == Status.SUCCESS && integer != null -> userRepository.getUser(integer)
        else -> MutableLiveData()
      }
    }
  val eventTime: LiveData<String> =
    Transformations.switchMap(productivityActionPlan) {
      when {
        it.status == Status.SUCCESS -> {
          val s = it.data?.papEvent?.upcomingEvent?.upcomingDate
          if (s != null) {
            // The date arrives in Chicago time and is shown in the device's zone
            val upcomingDate: ZonedDateTime = LocalDateTime.parse(s, DateTimeFormatter.ISO_DATE_TIME)
              .atZone(ZoneId.of("America/Chicago"))
              .withZoneSameInstant(ZoneId.systemDefault())
            // The Calendar is in the device's default zone, matching upcomingDate after
            // conversion. Calendar months are zero-based, so March (monthValue 3) becomes 2.
            // Seconds keep the current clock's value, but the SHORT time style hides them.
            val calendar = Calendar.getInstance()
            calendar.set(
              upcomingDate.year,
              upcomingDate.monthValue - 1,
              upcomingDate.dayOfMonth,
              upcomingDate.hour,
              upcomingDate.minute
            )
            // The date is shown in LONG style and the time in SHORT style, both in the app's
            // selected locale, not the device's.
            val formatter = DateFormat.getDateTimeInstance(
              DateFormat.LONG,
              DateFormat.SHORT,
              appSharedPrefs.currentAppLocale
            )
            MutableLiveData<String>(formatter.format(calendar.time))
          } else {
            MutableLiveData<String>("")
          }
        }
        else -> MutableLiveData<String>("")
      }
    }

  fun getPapContentLiveData(): LiveData<Resource<MeetingContentResponse>> {
    // Replacing the field means later getPapContentPage calls reach only the most recently
    // returned LiveData, and earlier ones stop paging.
    papContentPage = MutableLiveData(1)
    return Transformations.switchMap(papContentPage) { repository.getPapContent(papContentPage.value!!) }
  }

  fun getPapContentPage(page: Int) {
    papContentPage.value = page
  }

  override fun onCleared() {
    super.onCleared()
    repository.clearDisposables()
  }
}
