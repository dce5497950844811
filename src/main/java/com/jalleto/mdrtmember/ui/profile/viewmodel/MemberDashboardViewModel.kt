/*
 * Turns one-shot UI commands into network-backed LiveData streams for the member dashboard. Each
 * public command method writes a value into a private MutableLiveData trigger. A matching public
 * LiveData then uses switchMap to start a repository call for that value. The repository call only
 * runs while a screen observes the public stream, and each new trigger value replaces the previous
 * source, so older results stop being delivered. The unread-notification and suggested-member
 * streams come straight from UserRepository. onCleared clears the disposables of the dashboard,
 * user and profile repositories.
 */
package com.jalleto.mdrtmember.ui.profile.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.jalleto.mdrtmember.app.AppSharedPrefs
import com.jalleto.mdrtmember.auth.AuthService
import com.jalleto.mdrtmember.model.User
import com.jalleto.mdrtmember.model.response.BasicResponse
import com.jalleto.mdrtmember.model.response.UserListResponse
import com.jalleto.mdrtmember.networking.NetworkingService
import com.jalleto.mdrtmember.networking.NetworkingServiceNoWrap
import com.jalleto.mdrtmember.networking.Resource
import com.jalleto.mdrtmember.repository.UserRepository
import com.jalleto.mdrtmember.ui.authentication.response.UserInfoResponse
import com.jalleto.mdrtmember.ui.profile.model.SkipProfileSetupRequest
import com.jalleto.mdrtmember.ui.profile.model.UserAnnualProduction
import com.jalleto.mdrtmember.ui.profile.model.response.UserProductionTrackerInfo
import com.jalleto.mdrtmember.ui.profilev.UpdateUserProfileRequest
import com.jalleto.mdrtmember.ui.rituals.data.RitualsRepository
import com.jalleto.mdrtmember.ui.rituals.model.CreateUserPromptRequest
import com.jalleto.mdrtmember.ui.rituals.model.UserPrompt
import com.jalleto.mdrtmember.ui.rituals.model.UserResponse
import com.jalleto.mdrtmember.ui.rituals.model.UserResponseAnswers

// ViewModel for user Dashboard
class MemberDashboardViewModel(networkingService: NetworkingService,
                               application: Application,
                               private val authService: AuthService,
                               private val appSharedPrefs: AppSharedPrefs
) : AndroidViewModel(application) {
    /**
     * These repositories are built before the switchMap properties below, which use them inside
     * their lambdas.
     */
    private val memberDashboardRepository = MemberDashboardRepository(networkingService)
    private val userProfileRepository = UserProfileRepository()
    private val userRepository = UserRepository(networkingService)
    private val responsesRepository = RitualsRepository(networkingService)

    /**
     * Kotlin runs property initializers in declaration order, so these triggers must stay above
     * the switchMap properties that read them, or those initializers would see null.
     */
    private val updateUserProfileRequest = MutableLiveData<UpdateUserProfileRequest>()
    private val userId = MutableLiveData<Int>()
    private var userToFollow = MutableLiveData<User>()
    // Live Data Response Creation of Questions Prompt
    private var createUserPromptRequest = MutableLiveData<CreateUserPromptRequest>()
    // Live Data Response Creation
    private var saveUserResponse = MutableLiveData<UserResponseAnswers>()
    // Live Data Refresh User Annual Production
    private val refreshUserAnnualProduction = MutableLiveData<Unit>()
    // Live Data Refresh User Production Tracker
    private val refreshUserProductionTracker = MutableLiveData<Unit>()

    private val skipProfileSetupOption = MutableLiveData<SkipProfileSetupRequest>()

    /**
     * If getUser is called before anything observes this stream, the lambda runs once an observer
     * attaches, using the latest id.
     */
    val user: LiveData<Resource<UserInfoResponse>> = userId.switchMap { userId ->
        userRepository.getUser(userId)
    }
    /**
     * getUserHasUnreadNotifications is called once, while the view model is being constructed, and
     * the same LiveData is returned for the view model's lifetime.
     */
    val hasUnreadNotifications: MutableLiveData<Resource<Boolean>> = userRepository.getUserHasUnreadNotifications()

    /**
     * Each update builds its own service from NetworkingServiceNoWrap using the application,
     * authService and appSharedPrefs. The injected networkingService is not used for this call.
     */
    val userProfileUpdated: LiveData<Resource<BasicResponse>> = updateUserProfileRequest.switchMap { userProfileRequest ->
        userProfileRepository.updateUserProfile(userProfileRequest, NetworkingServiceNoWrap.getNetworkingService(getApplication(), authService, appSharedPrefs))
    }
    /**
     * The lazy delegate defers getSuggestedMembers until a screen first reads this property, and
     * later reads reuse the same LiveData.
     */
    val suggestedMembersToFollow: LiveData<Resource<UserListResponse>> by lazy { userRepository.getSuggestedMembers() }
    val userFollowedSuccess: LiveData<Resource<UserInfoResponse>> = userToFollow.switchMap { user ->
        userRepository.followUser(user)
    }
    /**
     * Response prompts/questions creation
     */
    val createdUserPrompt: LiveData<Resource<UserPrompt>> = createUserPromptRequest.switchMap { promptRequest ->
        responsesRepository.createUserPromptRequest(promptRequest)
    }

    /**
     * Response creation
     */
    val userResponseSaved: LiveData<Resource<UserResponse>> = saveUserResponse.switchMap { userResponse ->
        responsesRepository.createUserResponse(userResponse)
    }
    /**
     * Refresh User Annual Production
     */
    val userAnnualProduction: LiveData<Resource<UserAnnualProduction>> = refreshUserAnnualProduction.switchMap { _ ->
        userRepository.getUserAnnualProduction()
    }
    /**
     * Refresh User Production Tracker
     */
    val userProductionTracker: LiveData<Resource<UserProductionTrackerInfo>> = refreshUserProductionTracker.switchMap { _ ->
        userRepository.getUserProductionTracker()
    }

    /**
     * Emits the user info returned once the skip request has been sent through UserRepository.
     */
    val profileSetupOptionSkipped: LiveData<Resource<UserInfoResponse>> = skipProfileSetupOption.switchMap { request ->
        userRepository.skipUserSetupOption(request)
    }


    /**
     * Setting a LiveData value must happen on the main thread. Every call dispatches, even one
     * with an equal request, so repeating a call sends the update again.
     */
    fun updateUserProfile(userProfileRequest: UpdateUserProfileRequest) {
        updateUserProfileRequest.value = userProfileRequest
    }

    /**
     * Passing the same id twice still triggers a second fetch, because MutableLiveData notifies on
     * every value it is given.
     */
    fun getUser(userId: Int) {
        this.userId.value = userId
    }

    fun skipUserSetupOption(skipProfileSetupRequest: SkipProfileSetupRequest) {
        skipProfileSetupOption.value = skipProfileSetupRequest
    }

    fun followUser(user: User) {
        userToFollow.value = user
    }

    /**
     * Unlike the other commands, this calls the repository directly and exposes no result stream
     * to observe.
     */
    fun cancelSuggestedUser(user: User) {
        userRepository.cancelSuggestedMember(user)
    }

    fun createUserPrompt() {
        // Send fixed value - WEEKLY_OBJECTIVE_REFLECTION to indicate the question to create
        createUserPromptRequest.value = CreateUserPromptRequest(CreateUserPromptRequest.WEEKLY_OBJECTIVE_REFLECTION)
    }

    fun saveUserResponse(userResponseAnswers: UserResponseAnswers) {
        saveUserResponse.value = userResponseAnswers
    }

    /**
     * Unit carries no data; setting it again still notifies observers, which is what makes
     * repeated refreshes fetch again.
     */
    fun refreshUserAnnualProduction() {
        refreshUserAnnualProduction.value = Unit
    }

    fun refreshUserProductionTracker() {
        refreshUserProductionTracker.value = Unit
    }

    /**
     * Clearing these repositories' disposables disposes their tracked subscriptions, so late
     * responses are not written into LiveData after the screen is gone.
     */
    override fun onCleared() {
        super.onCleared()
        memberDashboardRepository.clearDisposables()
        userRepository.clearDisposables()
        userProfileRepository.clearDisposables()
    }
}
