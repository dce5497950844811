/*
 * Holds state for the rituals responses screens and passes requests to a RitualsRepository built
 * from the injected networking service. Reads are driven by trigger LiveData: the screen calls a
 * method such as getUserResponsesPage to set a value, and the matching switchMap property fetches
 * from the repository and emits the Resource while it is observed. Create, update and delete calls
 * return the repository's LiveData directly for the caller to observe. onCleared releases the
 * repository's subscriptions.
 */
package com.jalleto.mdrtmember.ui.rituals.responses

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.jalleto.mdrtmember.model.response.BasicResponse
import com.jalleto.mdrtmember.networking.NetworkingService
import com.jalleto.mdrtmember.networking.Resource
import com.jalleto.mdrtmember.ui.rituals.data.RitualsRepository
import com.jalleto.mdrtmember.ui.rituals.model.CreateUserPromptRequest
import com.jalleto.mdrtmember.ui.rituals.model.ProductionRecord
import com.jalleto.mdrtmember.ui.rituals.model.ProductionRecordAnswers
import com.jalleto.mdrtmember.ui.rituals.model.ProductionRecordTotalsResponse
import com.jalleto.mdrtmember.ui.rituals.model.ProductionRecordsResponse
import com.jalleto.mdrtmember.ui.rituals.model.UserPrompt
import com.jalleto.mdrtmember.ui.rituals.model.UserResponse
import com.jalleto.mdrtmember.ui.rituals.model.UserResponseAnswers
import com.jalleto.mdrtmember.ui.rituals.model.UserResponseUpdatedAnswers
import com.jalleto.mdrtmember.ui.rituals.model.UserResponses

class ResponsesViewModel(networkingService: NetworkingService) : ViewModel() {

  /**
   * Trigger values for the switchMap properties at the bottom; setting one starts a new repository
   * request. Because these are set with setValue, the setters must be called on the main thread.
   */
  private var userResponsesPage = MutableLiveData<Int>()
  private var productionRecordsPage = MutableLiveData<Int>()
  private var userPromptId = MutableLiveData<Int>()
  private var createUserPrompt = MutableLiveData<String>()
  private val responsesRepository = RitualsRepository(networkingService)

  /**
   * Setting the same page again still emits, so this also works as a reload. switchMap then stops
   * following the previous page's source.
   */
  fun getUserResponsesPage(page: Int) {
    userResponsesPage.value = page
  }

  fun getProductionRecordsPage(page: Int) {
    productionRecordsPage.value = page
  }

  fun createUserPrompt(
    promptType: String
  ) {
    createUserPrompt.value = promptType
  }

  fun getUserPrompt(
    userPromptId: Int
  ) {
    this.userPromptId.value = userPromptId
  }

  fun createUserResponse(
    answers: UserResponseAnswers
  ): LiveData<Resource<UserResponse>> {
    return responsesRepository.createUserResponse(answers)
  }

  /**
   * The networkingService argument is passed straight to the repository, alongside the service the
   * repository was built with.
   */
  fun updateUserResponse(
    id: Int,
    answers: UserResponseUpdatedAnswers,
    networkingService: NetworkingService
  ): LiveData<Resource<UserResponse>> {
    return responsesRepository.updateUserResponse(id, answers, networkingService)
  }

  fun deleteUserResponse(
    id: Int
  ): LiveData<Resource<UserResponse>> {
    return responsesRepository.deleteUserResponse(id)
  }

  fun updateProductionRecord(
    id: Int,
    answers: ProductionRecordAnswers,
    networkingService: NetworkingService
  ): LiveData<Resource<ProductionRecord>> {
    return responsesRepository.updateProductionRecord(id, answers, networkingService)
  }

  /**
   * Unit carries no data, but each assignment still dispatches because MutableLiveData does not
   * skip equal values. So every call refetches the totals.
   */
  private var refreshProductionRecordTotals = MutableLiveData<Unit>()
  fun refreshProductionTotals() {
    refreshProductionRecordTotals.value = Unit
  }

  fun deleteProductionRecord(id: Int): LiveData<Resource<BasicResponse>> {
    return responsesRepository.deleteProductionRecord(id)
  }

  /**
   * Lets the repository drop subscriptions tied to this ViewModel once its owner is gone.
   */
  override fun onCleared() {
    super.onCleared()
    responsesRepository.clearDisposables()
  }

  /**
   * These properties must stay below their trigger fields: Kotlin initializes properties in order,
   * and switchMap needs the trigger to exist already. No request runs until the trigger is set and
   * the result is observed.
   */
  val userResponses: LiveData<Resource<UserResponses>> = Transformations.switchMap(userResponsesPage) {
    responsesRepository.getUserResponsesPage(it)
  }

  val userPrompt: LiveData<Resource<UserPrompt>> = Transformations.switchMap(userPromptId) {
    responsesRepository.getUserPrompt(it)
  }

  val createdUserPromptLiveData: LiveData<Resource<UserPrompt>> = Transformations.switchMap(createUserPrompt) {
    responsesRepository.createUserPromptRequest(
      CreateUserPromptRequest(
        prompt_type = it
      )
    )
  }

  val productionRecordTotals: LiveData<Resource<ProductionRecordTotalsResponse>> =
    Transformations.switchMap(refreshProductionRecordTotals) {
      responsesRepository.getProductionRecordsTotals()
    }

  val productionRecords: LiveData<Resource<ProductionRecordsResponse>> = Transformations.switchMap(productionRecordsPage) {
    responsesRepository.getProductionRecords(it)
  }

}
