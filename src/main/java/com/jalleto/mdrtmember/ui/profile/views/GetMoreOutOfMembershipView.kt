package com.jalleto.mdrtmember.ui.profile.views

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import carbon.widget.ConstraintLayout
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.databinding.ViewGetMoreOutOfMembershipBinding
import com.jalleto.mdrtmember.model.ProfileCompleteness
import com.jalleto.mdrtmember.model.ProfileCompletenessStep
import com.jalleto.mdrtmember.model.User
import com.jalleto.mdrtmember.ui.profile.model.SkipProfileSetupRequest
import com.jalleto.mdrtmember.ui.profilev.UpdateUserProfileRequest
import java.util.Locale

/**
 * Dashboard widget that walks the member through the profile steps still to complete, one card
 * at a time in the order the server lists them. The cards only report what the member did; the
 * listener saves it, and the widget moves on when told to with showNext.
 */
class GetMoreOutOfMembershipView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null) : ConstraintLayout(context, attributeSet) {

    /**
     * Everything the cards report goes out through this; the widget itself saves nothing.
     */
    interface Listener {
        fun onChangeProfilePictureClicked()
        fun onUploadProfilePhotoClicked()
        fun onSaveUserProfile(userProfileRequest: UpdateUserProfileRequest)
        fun onMemberFollowed(user: User)
        fun onMemberHideClicked(user: User)
        fun onSetWeeklyFocus(weeklyFocus: String)
        fun onSkipClicked(skipProfileSetupRequest: SkipProfileSetupRequest)
    }

    /**
     * Attached to this view, so the layout's views become its children.
     */
    private val binding = ViewGetMoreOutOfMembershipBinding.inflate(LayoutInflater.from(context), this, true)

    // Until a listener is set, the cards' saves and skips go nowhere.
    private var listener: Listener? = null

    /**
     * Taken from the server in setProfileCompleteness, then raised by one on each showNext.
     */
    private var completedCount = 0

    // The cards that take data from outside, kept while they are in the flipper.
    private var profilePhotoCard: UpdateProfilePhotoCard? = null
    private var followedMembersCard: UpdateFollowedMembersCard? = null

    /**
     * Always seven marks, and the count's total is this size, not the server's number of steps. A
     * completedCount of 7 or more turns every mark gold.
     */
    private val stepImages = listOf(
        binding.stepOne,
        binding.stepTwo,
        binding.stepThree,
        binding.stepFour,
        binding.stepFive,
        binding.stepSix,
        binding.stepSeven
    )

    init {
        // So the widget reads 0 / 7 before any completeness arrives.
        refreshStepCount()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Replaces the cards with one per step still to complete. A step name the app does not know
     * gets no card; a null completeness leaves the widget as it is.
     */
    fun setProfileCompleteness(profileCompleteness: ProfileCompleteness?) {
        // A null completeness changes nothing, not even the count.
        profileCompleteness ?: return
        completedCount = profileCompleteness.completed
        // Old cards go before new ones are added, so a repeated call never stacks cards.
        // Visibility is not changed here.
        binding.viewFlipper.removeAllViews()
        // Cleared together with the views, so photo and member updates never reach a card that has
        // left the flipper.
        profilePhotoCard = null
        followedMembersCard = null
        profileCompleteness.toComplete
            .mapNotNull { ProfileCompletenessStep.getByValue(it) }
            .forEach { binding.viewFlipper.addView(createCard(it)) }
        refreshStepCount()
    }

    fun setProfileCardPhoto(uri: Uri?) {
        profilePhotoCard?.setPhoto(uri)
    }

    fun setSuggestedMembersList(users: List<User>?) {
        followedMembersCard?.setSuggestedMembersList(users)
    }

    fun removeSuggestedMember(user: User?) {
        user?.let { followedMembersCard?.removeSuggestedMember(it) }
    }

    /**
     * The card on show is done with (saved or skipped): it leaves the flipper, so the next one
     * shows, and the step counts as completed. With no card left the widget hides itself.
     */
    fun showNext() {
        // An empty flipper means no step to finish, and the count stays.
        val currentCard = binding.viewFlipper.currentView ?: return
        binding.viewFlipper.removeView(currentCard)
        // Compared by identity, so only the card that left loses its reference.
        if (currentCard === profilePhotoCard) profilePhotoCard = null
        if (currentCard === followedMembersCard) followedMembersCard = null
        // Counted here alone; the server's completed number is read again only on the next
        // setProfileCompleteness.
        completedCount++
        refreshStepCount()
        if (binding.viewFlipper.childCount == 0) {
            visibility = View.GONE
        }
    }

    /**
     * Skip requests carry step.stepName. The photo, bio and weekly focus cards offer no skip
     * through this widget.
     */
    private fun createCard(step: ProfileCompletenessStep): View = when (step) {
        ProfileCompletenessStep.IMAGE -> UpdateProfilePhotoCard(context).apply {
            listener = object : UpdateProfilePhotoCard.Listener {
                override fun onChangePhotoClicked() {
                    this@GetMoreOutOfMembershipView.listener?.onChangeProfilePictureClicked()
                }

                override fun onUploadPhotoClicked() {
                    this@GetMoreOutOfMembershipView.listener?.onUploadProfilePhotoClicked()
                }
            }
            // Kept so setProfileCardPhoto reaches this card while it is in the flipper.
            profilePhotoCard = this
        }
        ProfileCompletenessStep.BIO -> UpdateBioCard(context).apply {
            setUpdateBioCardListener(object : UpdateBioCard.UpdateBioCardListener {
                override fun onSaveButtonClicked(request: UpdateUserProfileRequest) {
                    this@GetMoreOutOfMembershipView.listener?.onSaveUserProfile(request)
                }
            })
        }
        ProfileCompletenessStep.STUDY_GROUP -> UpdateStudyGroupCard(context).apply {
            setStudyGroupCardListener(object : UpdateStudyGroupCard.UpdateStudyGroupListener {
                override fun onSaveButtonClicked(request: UpdateUserProfileRequest) {
                    this@GetMoreOutOfMembershipView.listener?.onSaveUserProfile(request)
                }

                override fun onSkipButtonClicked() {
                    this@GetMoreOutOfMembershipView.listener?.onSkipClicked(SkipProfileSetupRequest(step.stepName))
                }
            })
        }
        ProfileCompletenessStep.MENTORSHIP -> UpdateMentorshipCard(context).apply {
            setUpdateMentorshipCardListener(object : UpdateMentorshipCard.UpdateMentorshipCardListener {
                override fun onSaveButtonClicked(request: UpdateUserProfileRequest) {
                    this@GetMoreOutOfMembershipView.listener?.onSaveUserProfile(request)
                }

                override fun onSkipButtonClicked() {
                    this@GetMoreOutOfMembershipView.listener?.onSkipClicked(SkipProfileSetupRequest(step.stepName))
                }
            })
        }
        ProfileCompletenessStep.SUCCESSION_PLANNING -> UpdateBusinessContinuityCard(context).apply {
            setUpdateBusinessContinuityCardListener(object : UpdateBusinessContinuityCard.UpdateBusinessContinuityCardListener {
                override fun onSaveButtonClicked(request: UpdateUserProfileRequest) {
                    this@GetMoreOutOfMembershipView.listener?.onSaveUserProfile(request)
                }

                override fun onSkipButtonClicked() {
                    this@GetMoreOutOfMembershipView.listener?.onSkipClicked(SkipProfileSetupRequest(step.stepName))
                }
            })
        }
        ProfileCompletenessStep.FOLLOWED_USERS -> UpdateFollowedMembersCard(context).apply {
            listener = object : UpdateFollowedMembersCard.UpdateFollowedMembersListener {
                // Following enough members completes the step, so the widget moves on by itself.
                override fun onMaxFollowersReached() {
                    this@GetMoreOutOfMembershipView.showNext()
                }

                override fun onMemberFollowed(user: User) {
                    this@GetMoreOutOfMembershipView.listener?.onMemberFollowed(user)
                }

                override fun onMemberHideClicked(user: User) {
                    this@GetMoreOutOfMembershipView.listener?.onMemberHideClicked(user)
                }
            }
            // Kept so suggested-member lists and removals reach this card.
            followedMembersCard = this
        }
        ProfileCompletenessStep.WEEKLY_FOCUS -> SetWeeklyFocusCard(context).apply {
            setWeeklyFocusCardListener(object : SetWeeklyFocusCard.SetWeeklyFocusCardListener {
                override fun onSaveButtonClicked(weeklyFocusText: String) {
                    this@GetMoreOutOfMembershipView.listener?.onSetWeeklyFocus(weeklyFocusText)
                }
            })
        }
    }

    /**
     * Shows the completed count out of all steps, and colours the step marks: completed ones
     * gold, the others grey.
     */
    private fun refreshStepCount() {
        // Example: 3 completed shows "3 / 7", with digits in the default locale.
        binding.stepCount.text = String.format(Locale.getDefault(), "%d / %d", completedCount, stepImages.size)
        // The first completedCount marks turn gold; the rest stay grey.
        stepImages.forEachIndexed { index, stepImage ->
            stepImage.setBackgroundColor(
                ContextCompat.getColor(context, if (index < completedCount) R.color.gold else R.color.light_grey_two)
            )
        }
    }
}
