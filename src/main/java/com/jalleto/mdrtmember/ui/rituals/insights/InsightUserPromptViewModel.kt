/*
 * Holds the state of the meeting-insight prompt screen. A caller picks a mode with
 * createMeetingInsightUserPrompt or getMeetingInsightUserPrompt. Each sets ritualScreenState and
 * then posts an id into userPromptMeetingId. The switchMap reads that mode when the id arrives, so
 * it either creates or fetches the prompt. All six label and answer fields map from the single
 * userPrompt stream and change together. Saving or updating answers returns the repository's
 * result directly and does not refresh userPrompt.
 */
package com.jalleto.mdrtmember.ui.rituals.insights

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.jalleto.mdrtmember.networking.NetworkingService
import com.jalleto.mdrtmember.networking.Resource
import com.jalleto.mdrtmember.ui.rituals.data.RitualsRepository
import com.jalleto.mdrtmember.ui.rituals.model.RitualScreenState
import com.jalleto.mdrtmember.ui.rituals.model.UserPrompt
import com.jalleto.mdrtmember.ui.rituals.model.UserResponse
import com.jalleto.mdrtmember.ui.rituals.model.UserResponseAnswers
import com.jalleto.mdrtmember.ui.rituals.model.UserResponseUpdatedAnswers

class InsightUserPromptViewModel(
  networkingService: NetworkingService
) : ViewModel() {
  private val ritualRepository: RitualsRepository

  /**
   * This flag is read only inside the switchMap, so it must be set before the id is posted.
   */
  private var ritualScreenState: RitualScreenState

  private val userPromptMeetingId = MutableLiveData<Int>()

  private val userPrompt: LiveData<Resource<UserPrompt>>

  val header: LiveData<String?>

  val subheader: LiveData<String?>

  val sessionSpeakerLabel: LiveData<String?>

  val sessionSpeakerAnswer: LiveData<String?>

  val addThoughtsLabel: LiveData<String?>

  val addThoughtsAnswer: LiveData<String?>

  private var createUserPromptResponse: LiveData<Resource<UserResponse>>? = null

  private var updateUserPromptResponse: LiveData<Resource<UserResponse>>? = null

  init {
    ritualRepository = RitualsRepository(networkingService)
    // NEW is the starting mode, but both entry methods overwrite it before posting an id.
    ritualScreenState = RitualScreenState.NEW
    // A new screen creates the prompt for the meeting; otherwise the existing prompt is loaded
    userPrompt = userPromptMeetingId.switchMap {
      when (ritualScreenState) {
        RitualScreenState.NEW -> ritualRepository.createMeetingInsightUserPrompt(it)
        else -> ritualRepository.getUserPrompt(it)
      }
    }

    header = Transformations.map(userPrompt) { it.data?.userPromptLabels?.header }
    subheader = Transformations.map(userPrompt) { it.data?.userPromptLabels?.subheader }
    // Index 0 of labels is the speaker label and index 1 is the thoughts label. A null resource,
    // data or labels list yields null instead.
    sessionSpeakerLabel = Transformations.map(userPrompt) { it.data?.userPromptLabels?.labels?.get(0) }
    sessionSpeakerAnswer = Transformations.map(userPrompt) { it.data?.userResponse?.answer1 }
    addThoughtsLabel = Transformations.map(userPrompt) { it.data?.userPromptLabels?.labels?.get(1) }
    addThoughtsAnswer = Transformations.map(userPrompt) { it.data?.userResponse?.answer2 }
  }

  fun getMeetingInsightUserPrompt(userPromptId: Int): LiveData<Resource<UserPrompt>> {
    ritualScreenState = RitualScreenState.EDIT
    // Setting the value triggers the switchMap to run. MutableLiveData.setValue must be called on
    // the main thread.
    userPromptMeetingId.value = userPromptId
    return userPrompt
  }

  fun updateMeetingInsightResponse(
    userPromptId: Int,
    answer1: String,
    answer2: String,
    networkingService: NetworkingService
  ): LiveData<Resource<UserResponse>> {
    // Each call replaces the stored reference, so only the most recent update's LiveData is kept.
    updateUserPromptResponse = ritualRepository.updateUserResponse(
        userPromptId, UserResponseUpdatedAnswers(answer1, answer2), networkingService
    )
    return updateUserPromptResponse!!
  }

  fun saveMeetingInsightPrompt(
    userId: Int,
    userPromptId: Int,
    answer1: String,
    answer2: String
  ): LiveData<Resource<UserResponse>> {
    // Unlike the update, this call carries userId and does not take a NetworkingService argument.
    createUserPromptResponse =
        ritualRepository.createUserResponse(
          UserResponseAnswers(
            userId,
            userPromptId,
            answer1,
            answer2
          )
        )
    return createUserPromptResponse!!
  }

  fun createMeetingInsightUserPrompt(meetingId: Int): LiveData<Resource<UserPrompt>> {
    ritualScreenState = RitualScreenState.NEW
    userPromptMeetingId.value = meetingId
    return userPrompt
  }
}
