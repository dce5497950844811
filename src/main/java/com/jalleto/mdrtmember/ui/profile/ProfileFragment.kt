/*
 * Shows one member's profile in two stages. The User passed in the arguments is drawn at once by
 * showUser: the header, the counts and the buttons. The later getProfile answer stores userProfile
 * and fills the detail sections through showUserProfile. The getUser answer replaces user and
 * redraws the header. The fields user and userProfile are shared by every click handler.
 * Following, unfollowing and blocking change the local flags straight away and report back through
 * the host activity's result, so the screen never waits for the network.
 */
package com.jalleto.mdrtmember.ui.profile

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import butterknife.ButterKnife
import butterknife.Unbinder
import carbon.widget.FrameLayout
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayout
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.fragment.BaseFragment
import com.jalleto.mdrtmember.model.User
import com.jalleto.mdrtmember.ui.authentication.response.UserInfoResponse
import com.jalleto.mdrtmember.ui.component.AnimatedSpinnerComponent
import com.jalleto.mdrtmember.ui.follow.FollowActions
import com.jalleto.mdrtmember.ui.follow.FollowContract
import com.jalleto.mdrtmember.ui.follow.FollowUserRequest
import com.jalleto.mdrtmember.ui.profile.model.BlockUserRequest
import com.jalleto.mdrtmember.ui.profile.model.ProfileType
import com.jalleto.mdrtmember.ui.profile.model.UserProfile
import com.jalleto.mdrtmember.ui.profile.model.response.UserProfileResponse
import com.jalleto.mdrtmember.ui.profile.tabs.ProfileTabsActivity
import com.jalleto.mdrtmember.util.ContactUtils
import com.jalleto.mdrtmember.util.DialogUtils
import com.jalleto.mdrtmember.util.StringUtil
import de.hdodenhof.circleimageview.CircleImageView

/**
 * A member's profile: the signed-in member's own (myProfile) or another member's (otherProfile).
 * Built with newInstance inside ProfileActivity, or as a navigation destination with the
 * extra_profile_type and extra_user arguments. Views, click handlers and resources are bound by
 * ProfileFragment_ViewBinding through ButterKnife.
 */
class ProfileFragment : BaseFragment(), ProfileContract.Views, FollowContract.Views,
    ProfileOptionsBottomSheet.ProfileOptionsListener {

    /**
     * Views bound by ButterKnife in onCreateView; every one is nullable and read only through safe
     * calls or an elvis return, so a null field skips its write instead of throwing.
     */
    @JvmField var myProfileToolbar: Toolbar? = null
    @JvmField var otherMemberProfileToolbar: Toolbar? = null
    @JvmField var profileInfoContainer: View? = null
    @JvmField var profileDirectoryBlockContainer: View? = null
    @JvmField var txtDirectoryBlockMemberName: TextView? = null
    @JvmField var txtProfileBlockText: TextView? = null
    @JvmField var txtMemberName: TextView? = null
    @JvmField var txtMemberDesignations: TextView? = null
    @JvmField var txtPersonalInfoHeader: TextView? = null
    @JvmField var txtPrimaryMemberCompany: TextView? = null
    @JvmField var txtPersonalMemberCompany: TextView? = null
    @JvmField var txtMemberLocation: TextView? = null
    @JvmField var txtMemberBio: TextView? = null
    @JvmField var txtMembershipInfoHeader: TextView? = null
    @JvmField var txtMemberYearsInBusiness: TextView? = null
    @JvmField var txtYearsAsMember: TextView? = null
    @JvmField var bulletSectionContainer: ViewGroup? = null
    @JvmField var txtPreferredLanguagesHeader: TextView? = null
    @JvmField var txtPreferredLanguages: TextView? = null
    @JvmField var txtAdditionalLanguages: TextView? = null
    @JvmField var txtContactInfoHeader: TextView? = null
    @JvmField var txtMemberEmail: TextView? = null
    @JvmField var txtOfficePhoneContainer: View? = null
    @JvmField var txtMobilePhoneContainer: View? = null
    @JvmField var txtHomePhoneContainer: View? = null
    @JvmField var txtMemberOfficePhone: TextView? = null
    @JvmField var txtMemberMobilePhone: TextView? = null
    @JvmField var txtMemberHomePhone: TextView? = null
    @JvmField var txtMemberWebsite: TextView? = null
    @JvmField var txtMemberStatus: carbon.widget.TextView? = null
    @JvmField var txtHasntSignedIn: TextView? = null
    @JvmField var avatarContainer: FrameLayout? = null
    @JvmField var avatarSmallLogo: ImageView? = null
    @JvmField var imgUserAvatar: CircleImageView? = null
    @JvmField var txtUserInitialsView: TextView? = null
    @JvmField var ivBackOther: ImageView? = null
    @JvmField var backArrowMyProfile: ImageView? = null
    @JvmField var knowledgeAreaHeader: View? = null
    @JvmField var knowledgeAreaContainer: FlexboxLayout? = null
    @JvmField var txtInterests: View? = null
    @JvmField var topicContainer: FlexboxLayout? = null
    @JvmField var txtFollowing: TextView? = null
    @JvmField var txtFollowers: TextView? = null
    @JvmField var txtClaps: TextView? = null
    @JvmField var txtComments: TextView? = null
    @JvmField var txtInviteButton: TextView? = null
    /**
     * Its text and background are switched by setupFollowButton each time the follow state
     * changes.
     */
    @JvmField var txtFollowButton: carbon.widget.TextView? = null
    @JvmField var overflowButton: View? = null
    @JvmField var txtMeetingAttendanceHeader: TextView? = null
    @JvmField var edgeMeetingContainer: FlexboxLayout? = null
    @JvmField var annualMeetingContainer: FlexboxLayout? = null
    @JvmField var globalMeetingContainer: FlexboxLayout? = null
    @JvmField var topTableMeetingContainer: FlexboxLayout? = null
    @JvmField var businessTypeHeader: TextView? = null
    @JvmField var businessType: TextView? = null
    @JvmField var componentAnimatedSpinner: AnimatedSpinnerComponent? = null

    /**
     * The follow button's backgrounds: blue while the member is not followed, white outline once
     * followed.
     */
    @JvmField var shapeRectBlue: Drawable? = null
    @JvmField var shapeRectWhiteOutline: Drawable? = null

    /**
     * Pieces of the notice on the member's own private profile. With values a, b, c, d, e,
     * showUserProfile joins them as "a, b, c d e" into my_profile_privacy_note.
     */
    @JvmField var privacyLocationString: String? = null
    @JvmField var privacyCompanyString: String? = null
    @JvmField var privacyMembershipString: String? = null
    @JvmField var privacyAndString: String? = null
    @JvmField var privacyStatusString: String? = null

    /**
     * Set in onCreateView and released in onDestroyView, so each new view gets its own binding.
     */
    private var unbinder: Unbinder? = null

    /**
     * Both are built in onCreate with this fragment as their view, and their disposables are
     * cleared only in onDestroy.
     */
    private var actions: ProfileActions? = null
    private var followActions: FollowActions? = null

    /**
     * Overwritten in onCreate from the arguments; this default is never read before that.
     */
    private var profileType: ProfileType = ProfileType.myProfile
    /**
     * Set in onCreate and then replaced by onUserReceived and onActivityResult. The follow
     * handlers change isFollowed on this object directly.
     */
    private lateinit var user: User

    /**
     * Null until the profile call answers; the edit button and the block option need it.
     */
    private var userProfile: UserProfile? = null

    override fun injectComponent(appComponent: AppComponent?) {
        // A null component injects nothing.
        appComponent?.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same two keys serve newInstance and the navigation graphs' profileFragment.
        val args = ProfileFragmentArgs.fromBundle(requireArguments())
        profileType = args.extraProfileType
        user = args.extraUser
        // Each helper reports back to this fragment through the matching contract interface.
        actions = ProfileActions(networkingService, this, appSharedPrefs)
        followActions = FollowActions(networkingService, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_profile, container, false)
        // The binding must happen before the view is returned, since onViewCreated reads the bound
        // fields straight away.
        unbinder = ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Toolbars first, so the header drawn by showUser sits under the right one.
        setupToolbars()
        // Drawn from the passed-in User so the header is not blank while the two calls run.
        showUser()
        // The profile call fills the sections; the user call refreshes counts and follow state.
        actions?.getProfile(user.id)
        actions?.getUser(user.id)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the field keeps a later onDestroyView from unbinding twice.
        unbinder?.unbind()
        unbinder = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared here rather than with the view, so calls started for this fragment are dropped
        // only when it is destroyed.
        actions?.clearDisposables()
        followActions?.clearDisposables()
    }

    //-----------------------------------
    // Click handlers (bound in ProfileFragment_ViewBinding)
    //-----------------------------------

    fun onClickBack() {
        // Both back handlers do the same; setupToolbars decides which of the two arrows is
        // visible.
        requireActivity().onBackPressed()
    }

    fun onClickBackMyProfile() {
        requireActivity().onBackPressed()
    }

    fun onTabClicked(view: View) {
        // Any view not matched, including txtFollowing, opens the FOLLOWING tab.
        val tabType = when (view) {
            txtFollowers -> ProfileTabsActivity.ProfileTabType.FOLLOWERS
            txtClaps -> ProfileTabsActivity.ProfileTabType.CLAPS
            txtComments -> ProfileTabsActivity.ProfileTabType.COMMENTS
            else -> ProfileTabsActivity.ProfileTabType.FOLLOWING
        }
        // Result code 1010 comes back through onActivityResult, which does not check the request
        // code.
        startActivityForResult(ProfileTabsActivity.newIntent(requireContext(), profileType, user, tabType), 1010)
        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /** The tabs hand back the member as they last read it, so the counts follow a follow made there. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The result code is not checked; a User under extra_user is enough to replace the shown
        // one.
        super.onActivityResult(requestCode, resultCode, data)
        (data?.getSerializableExtra("extra_user") as? User)?.let { user = it; showUser() }
    }

    fun onInviteClicked() {
        // Before the profile answer arrives, this falls back to the email on the User.
        val email = userProfile?.contactInfo?.email ?: user.email
        startActivity(Intent.createChooser(ContactUtils.createInviteUserEmailIntent(requireActivity(), email), null))
    }

    fun onFollowButtonClicked() {
        // Decided by the local flag, which the earlier clicks on this screen have already flipped.
        if (user.isFollowed) {
            // Unfollowing asks first; following does not.
            DialogUtils.createUnfollowAlertDialog(requireContext(), object : DialogUtils.Listener {
                override fun onPositiveButtonClicked() {
                    // The flag and the button change at once, without waiting for the answer;
                    // showUnfollowResponse does nothing with it.
                    followActions?.unfollowUser(FollowUserRequest(user.id))
                    user.isFollowed = false
                    setupFollowButton()
                    // A list that opened this profile (1010) drops the member on no data.
                    requireActivity().setResult(Activity.RESULT_OK)
                }

                override fun onNegativeButtonClicked() {
                }
            }, user).show()
        } else {
            followActions?.followUser(FollowUserRequest(user.id))
            user.isFollowed = true
            setupFollowButton()
            // Following hands the updated User back to the opener. Unfollowing, in the branch
            // above, returns no data.
            requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra("extra_user", user))
        }
    }

    fun onEllipseClicked() {
        // This fragment is the sheet's listener, so its copy, report and block choices land in the
        // three handlers below.
        val bottomSheet = ProfileOptionsBottomSheet(this)
        bottomSheet.show(childFragmentManager, ProfileOptionsBottomSheet.TAG)
        // Set once the sheet's view exists, since the label is written straight to its view.
        childFragmentManager.executePendingTransactions()
        // For example, blockedUser true gives the profile_option_unblock label. A null profile or
        // a false flag gives profile_option_block.
        bottomSheet.blockedText = getString(
            if (userProfile?.activityInfo?.blockedUser == true) R.string.profile_option_unblock else R.string.profile_option_block
        )
    }

    fun onEditButtonClicked() {
        // Does nothing until showProfile has stored the profile. The profile goes to the edit
        // screen as its navigation argument.
        userProfile?.let { findNavController().navigate(ProfileFragmentDirections.actionEditProfile(it)) }
    }

    //-----------------------------------
    // ProfileOptionsBottomSheet.ProfileOptionsListener
    //-----------------------------------

    override fun onCopyLinkToProfile() {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip's label is the member's name; its text is profile_link filled with the member's
        // id.
        clipboard.setPrimaryClip(ClipData.newPlainText(user.getFullNameWithLocalLanguage(requireContext()), getString(R.string.profile_link, user.id)))
        Toast.makeText(requireContext(), R.string.profile_link_copied, Toast.LENGTH_SHORT).show()
    }

    override fun onReportProfile() {
        val name = user.getFullNameWithLocalLanguage(requireContext())
        // Opens a chooser for an email to profile_report_email. The subject carries the member's
        // name and the body carries the profile link.
        startActivity(Intent.createChooser(ContactUtils.createSendEmailIntent(
            getString(R.string.profile_report_email),
            getString(R.string.profile_report_subject, name),
            getString(R.string.profile_link, user.id)
        ), null))
    }

    override fun onBlockProfile() {
        val request = BlockUserRequest(user.id)
        // With no profile loaded yet, this counts as not blocked and blocks. The flag itself flips
        // only when onUserBlockedStatusChanged is called.
        if (userProfile?.activityInfo?.blockedUser == true) {
            actions?.unblockUser(request, authService, requireContext())
        } else {
            actions?.blockUser(request, authService, requireContext())
        }
    }

    //-----------------------------------
    // ProfileContract.Views
    //-----------------------------------

    override fun toggleLoadingDialog(show: Boolean) {
        // A null spinner view means the loading state is not shown.
        componentAnimatedSpinner?.toggleAnimation(show)
    }

    override fun onUnreadNotificationResultReceived(hasUnreadNotifications: Boolean) {
    }

    override fun showProfile(response: UserProfileResponse) {
        // Stored before drawing, so the edit, invite and block handlers read the same profile that
        // is on screen.
        userProfile = response.userProfile
        showUserProfile(response.userProfile)
    }

    override fun onUserReceived(response: UserInfoResponse) {
        // A response without a user leaves the current one and the header as they are.
        response.user?.let {
            user = it
            showUser()
        }
    }

    override fun onUserBlockedStatusChanged() {
        userProfile?.let {
            // Toggles rather than sets, so each call flips the flag. Nothing is redrawn; only the
            // next sheet label and block choice read it.
            it.activityInfo.blockedUser = !it.activityInfo.blockedUser
        }
    }

    override fun profileNotFound() {
        // Only the detail sections are hidden; the header drawn by showUser stays.
        profileInfoContainer?.visibility = View.GONE
    }

    //-----------------------------------
    // FollowContract.Views
    //-----------------------------------

    override fun showFollowResponse(userInfoResponse: UserInfoResponse) {
    }

    /**
     * Both follow responses are ignored; onFollowButtonClicked has already updated the button.
     */
    override fun showUnfollowResponse(userInfoResponse: UserInfoResponse) {
    }

    //-----------------------------------
    // Private Members
    //-----------------------------------

    private fun setupToolbars() {
        // Own profile: own toolbar, its back arrow and the edit button. Other member: the other
        // toolbar, its back arrow and the overflow button.
        val myProfile = profileType == ProfileType.myProfile
        myProfileToolbar?.visibility = if (myProfile) View.VISIBLE else View.GONE
        otherMemberProfileToolbar?.visibility = if (myProfile) View.GONE else View.VISIBLE
        backArrowMyProfile?.visibility = if (myProfile) View.VISIBLE else View.GONE
        ivBackOther?.visibility = if (myProfile) View.GONE else View.VISIBLE
        overflowButton?.visibility = if (myProfile) View.GONE else View.VISIBLE
        // Looked up by id rather than bound, and without a safe call, so tv_edit_button must exist
        // in fragment_profile.
        requireView().findViewById<View>(R.id.tv_edit_button).visibility = if (myProfile) View.VISIBLE else View.GONE
    }

    /**
     * The header parts that the User alone carries: name, photo or initials, status, counts and the
     * follow and invite buttons.
     */
    private fun showUser() {
        // The same name fills the header and the directory-block notice, so whichever is shown
        // carries it.
        txtMemberName?.text = user.getFullNameWithLocalLanguage(requireContext())
        txtDirectoryBlockMemberName?.text = user.getFullNameWithLocalLanguage(requireContext())

        val imageUrl = user.imageInfo?.mobileSmallUrl
        // A null or empty URL shows the initials from StringUtil in place of the photo.
        if (imageUrl.isNullOrEmpty()) {
            imgUserAvatar?.visibility = View.GONE
            txtUserInitialsView?.visibility = View.VISIBLE
            txtUserInitialsView?.text = StringUtil.getUserInitials(requireContext(), user)
        } else {
            txtUserInitialsView?.visibility = View.GONE
            imgUserAvatar?.visibility = View.VISIBLE
            imgUserAvatar?.let { Glide.with(this).load(imageUrl).into(it) }
        }
        // The small logo appears only when isMdrtMember is true.
        avatarSmallLogo?.visibility = if (user.isMdrtMember) View.VISIBLE else View.GONE

        if (user.status.isNullOrEmpty()) {
            txtMemberStatus?.visibility = View.GONE
        } else {
            txtMemberStatus?.visibility = View.VISIBLE
            txtMemberStatus?.text = user.status
        }

        // The counts arrive as ready strings on the User and are shown unchanged.
        txtFollowing?.text = user.followingCountString
        txtFollowers?.text = user.followerCountString
        txtClaps?.text = user.clapCountString
        txtComments?.text = user.commentCountString

        val otherProfile = profileType == ProfileType.otherProfile
        // A member who has never signed in to the app can be invited but not followed.
        val invitable = otherProfile && !user.isActiveAppUser
        txtHasntSignedIn?.visibility = if (invitable) View.VISIBLE else View.GONE
        txtInviteButton?.visibility = if (invitable) View.VISIBLE else View.GONE
        // Own profile: the notice, invite and follow views are all hidden. Other member who never
        // signed in: notice and invite. Other member who is active: follow only.
        txtFollowButton?.visibility = if (otherProfile && !invitable) View.VISIBLE else View.GONE
        // Runs even when the button is hidden, so its text and background already match
        // user.isFollowed.
        setupFollowButton()
    }

    private fun setupFollowButton() {
        // Nothing to update while the views are not bound.
        val followButton = txtFollowButton ?: return
        followButton.setText(if (user.isFollowed) R.string.btn_following else R.string.btn_follow)
        followButton.background = if (user.isFollowed) shapeRectWhiteOutline else shapeRectBlue
    }

    private fun showUserProfile(profile: UserProfile) {
        // A member hidden from the directory shows only the block notice to other members.
        val blocked = profileType == ProfileType.otherProfile && profile.activityInfo.directoryBlock
        // Exactly one of the notice and the details is visible here; the private-profile case
        // below may show both.
        profileDirectoryBlockContainer?.visibility = if (blocked) View.VISIBLE else View.GONE
        profileInfoContainer?.visibility = if (blocked) View.GONE else View.VISIBLE
        if (blocked) {
            txtProfileBlockText?.setText(R.string.profile_directory_block_text)
            return
        }
        // The notice is shown above the details, and the method goes on to fill every section.
        if (profileType == ProfileType.myProfile && user.userSetting?.isPrivateProfile == true) {
            // On the member's own private profile the notice lists what other members do not see.
            profileDirectoryBlockContainer?.visibility = View.VISIBLE
            txtProfileBlockText?.text = getString(R.string.my_profile_privacy_note,
                "$privacyLocationString, $privacyCompanyString, $privacyMembershipString $privacyAndString $privacyStatusString")
        }

        // Each step hides its own rows when empty and then sets its header from the rows it left
        // visible.
        showPersonalInfo(profile)
        showMembershipInfo(profile)
        showBullets(profile)
        showLanguages(profile)
        showContactInfo(profile)
        showKnowledgeAreasAndTopics(profile)
        showMeetingAttendance(profile)
    }

    private fun showPersonalInfo(profile: UserProfile) {
        val background = profile.professionalBackgroundInfo
        val personalInfo = profile.personalInfo
        // Designations are joined with ", ", but they do not count toward the personal-info header
        // below.
        setTextOrHide(txtMemberDesignations, background.designations?.joinToString(", "))
        setTextOrHide(txtPrimaryMemberCompany, background.primaryCompany)
        setTextOrHide(txtPersonalMemberCompany, background.personalCompany)
        // Null and empty parts are dropped. For example, city "Paris", state "" and country
        // "France" give "Paris, France"; all empty gives "", which hides the row.
        val location = listOfNotNull(personalInfo.city, personalInfo.state, personalInfo.country)
            .filter { it.isNotEmpty() }
            .joinToString(", ")
        setTextOrHide(txtMemberLocation, location)
        setTextOrHide(txtMemberBio, personalInfo.bio)
        // Reads the visibilities set just above, so it must run after the setTextOrHide calls.
        txtPersonalInfoHeader?.visibility = if (
            txtPrimaryMemberCompany?.visibility == View.VISIBLE ||
            txtPersonalMemberCompany?.visibility == View.VISIBLE ||
            txtMemberLocation?.visibility == View.VISIBLE ||
            txtMemberBio?.visibility == View.VISIBLE
        ) View.VISIBLE else View.GONE
        setTextOrHide(businessType, background.businessType)
        // The header follows its row. If businessType is not bound, the header is hidden.
        businessTypeHeader?.visibility = businessType?.visibility ?: View.GONE
    }

    private fun showMembershipInfo(profile: UserProfile) {
        val yearsInBusiness = profile.professionalBackgroundInfo.yearsInTheBusiness
        val yearsAsMember = profile.membershipInfo.yearsOfMembership
        // Zero or negative years hide the row. For example, 12 fills profile_years_in_business
        // with 12.
        setTextOrHide(txtMemberYearsInBusiness,
            if (yearsInBusiness > 0) getString(R.string.profile_years_in_business, yearsInBusiness) else null)
        setTextOrHide(txtYearsAsMember,
            if (yearsAsMember > 0) getString(R.string.profile_years_as_member, yearsAsMember) else null)
        txtMembershipInfoHeader?.visibility = if (
            txtMemberYearsInBusiness?.visibility == View.VISIBLE || txtYearsAsMember?.visibility == View.VISIBLE
        ) View.VISIBLE else View.GONE
    }

    private fun showBullets(profile: UserProfile) {
        val container = bulletSectionContainer ?: return
        // Cleared first, so a second profile answer does not append a duplicate set of bullets.
        container.removeAllViews()
        val interests = profile.interestsInfo
        // Order on screen: current mentor, open to mentoring, looking for a mentor, study groups.
        addBullet(container, interests.mentor, R.drawable.ic_network_bullet_check, R.string.profile_bullets_mentoring_current)
        addBullet(container, interests.wantsToMentor, R.drawable.ic_network_bullet_check, R.string.profile_bullets_mentoring_open)
        addBullet(container, interests.wantsToBeMentee, R.drawable.ic_network_bullet_check, R.string.profile_bullets_mentoring_looking)
        addBullet(container, interests.joinStudyGroup, R.drawable.ic_network_bullet_binoculars, R.string.profile_bullets_study_groups)
        // The whole section hides when none of the four flags is true.
        container.visibility = if (container.childCount > 0) View.VISIBLE else View.GONE
    }

    private fun addBullet(container: ViewGroup, add: Boolean, drawableResourceId: Int, textResourceId: Int) {
        if (add) {
            // Inflated with attachToRoot false so the cast is to the item itself, then added by
            // hand.
            val bulletPoint = layoutInflater.inflate(R.layout.layout_bullet_point_profile, container, false) as TextView
            bulletPoint.setCompoundDrawablesWithIntrinsicBounds(drawableResourceId, 0, 0, 0)
            bulletPoint.setText(textResourceId)
            container.addView(bulletPoint)
        }
    }

    private fun showLanguages(profile: UserProfile) {
        val personalInfo = profile.personalInfo
        setTextOrHide(txtPreferredLanguages, personalInfo.preferredLanguage)
        setTextOrHide(txtAdditionalLanguages, personalInfo.additionalLanguages?.joinToString(", "))
        // One header covers both rows and hides only when both are empty.
        txtPreferredLanguagesHeader?.visibility = if (
            txtPreferredLanguages?.visibility == View.VISIBLE || txtAdditionalLanguages?.visibility == View.VISIBLE
        ) View.VISIBLE else View.GONE
    }

    private fun showContactInfo(profile: UserProfile) {
        val contactInfo = profile.contactInfo
        setTextOrHide(txtMemberEmail, contactInfo.email)
        // Office and home pass their extensions; mobile passes null for it.
        setPhone(txtOfficePhoneContainer, txtMemberOfficePhone, StringUtil.formatPhoneNumber(requireContext(),
            contactInfo.officePhoneCountryCode, contactInfo.officePhoneAreaCode, contactInfo.officePhoneNumber, contactInfo.officePhoneExtension))
        setPhone(txtMobilePhoneContainer, txtMemberMobilePhone, StringUtil.formatPhoneNumber(requireContext(),
            contactInfo.mobilePhoneCountryCode, contactInfo.mobilePhoneAreaCode, contactInfo.mobilePhoneNumber, null))
        setPhone(txtHomePhoneContainer, txtMemberHomePhone, StringUtil.formatPhoneNumber(requireContext(),
            contactInfo.homePhoneCountryCode, contactInfo.homePhoneAreaCode, contactInfo.homePhoneNumber, contactInfo.homePhoneExtension))
        // The label shows the parseWebsite form of the address.
        setTextOrHide(txtMemberWebsite, StringUtil.parseWebsite(contactInfo.website))

        // Set even when the email row is hidden. The email opens with an empty subject and body.
        txtMemberEmail?.setOnClickListener {
            startActivity(Intent.createChooser(ContactUtils.createSendEmailIntent(contactInfo.email, "", ""), null))
        }
        txtMemberWebsite?.setOnClickListener {
            // A tap sends the raw website through getQualifiedURLFromWebsite to showLinkWarning.
            contactInfo.website?.let { website -> showLinkWarning(StringUtil.getQualifiedURLFromWebsite(website)) }
        }
        txtContactInfoHeader?.visibility = if (
            txtMemberEmail?.visibility == View.VISIBLE || txtMemberWebsite?.visibility == View.VISIBLE ||
            txtOfficePhoneContainer?.visibility == View.VISIBLE || txtMobilePhoneContainer?.visibility == View.VISIBLE ||
            txtHomePhoneContainer?.visibility == View.VISIBLE
        ) View.VISIBLE else View.GONE
    }

    /**
     * An empty formatted number hides both the row and its container.
     */
    private fun setPhone(container: View?, textView: TextView?, phone: String) {
        setTextOrHide(textView, phone)
        container?.visibility = if (phone.isEmpty()) View.GONE else View.VISIBLE
        textView?.setOnClickListener {
            // ACTION_DIAL opens the dialer with the number filled in.
            startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)))
        }
    }

    private fun showKnowledgeAreasAndTopics(profile: UserProfile) {
        // A null list counts as empty, which hides the header and the container.
        val knowledgeAreas = profile.professionalBackgroundInfo.knowledgeAreas.orEmpty()
        knowledgeAreaContainer?.let { container ->
            container.removeAllViews()
            // Each area becomes one flexbox item with the area's text.
            knowledgeAreas.forEach { area ->
                val item = layoutInflater.inflate(R.layout.flexbox_knowledge_area_item, container, false) as TextView
                item.text = area
                container.addView(item)
            }
        }
        val showKnowledgeAreas = if (knowledgeAreas.isEmpty()) View.GONE else View.VISIBLE
        knowledgeAreaHeader?.visibility = showKnowledgeAreas
        knowledgeAreaContainer?.visibility = showKnowledgeAreas

        // Topics are shown by their name field, each in a blue-outline item.
        val topics = profile.professionalBackgroundInfo.topics.orEmpty()
        topicContainer?.let { container ->
            container.removeAllViews()
            topics.forEach { topic ->
                val item = layoutInflater.inflate(R.layout.flexbox_topic_blue_outline, container, false) as TextView
                item.text = topic.name
                container.addView(item)
            }
        }
        val showTopics = if (topics.isEmpty()) View.GONE else View.VISIBLE
        txtInterests?.visibility = showTopics
        topicContainer?.visibility = showTopics
    }

    private fun showMeetingAttendance(profile: UserProfile) {
        val interests = profile.interestsInfo
        // listOf runs all four fills before any() is read, so every row is rebuilt. Chained with
        // ||, the rows after the first shown one would not be filled.
        val anyShown = listOf(
            fillMeetingContainer(annualMeetingContainer, R.string.network_annual_meeting, interests.registeredAm, interests.yearsAttendedAm),
            fillMeetingContainer(globalMeetingContainer, R.string.network_global_conference, interests.registeredGc, interests.yearsAttendedGc),
            fillMeetingContainer(topTableMeetingContainer, R.string.profile_label_tot, interests.registeredTot, interests.yearsAttendedTot),
            fillMeetingContainer(edgeMeetingContainer, R.string.network_edge, interests.registeredEdge, interests.yearsAttendedEdge)
        ).any { it }
        txtMeetingAttendanceHeader?.visibility = if (anyShown) View.VISIBLE else View.GONE
    }

    /**
     * A meeting row is the meeting's label followed by one item per attended year, with a
     * "registered" item first when the member is registered for the coming meeting. Returns whether
     * the row is shown.
     */
    private fun fillMeetingContainer(container: FlexboxLayout?, labelResourceId: Int, registered: Boolean, years: List<Int>?): Boolean {
        // An unbound container counts as a row that is not shown.
        if (container == null) return false
        container.removeAllViews()
        // The row is hidden when the member is neither registered nor has any attended year.
        if (!registered && years.isNullOrEmpty()) {
            container.visibility = View.GONE
            return false
        }
        val label = layoutInflater.inflate(R.layout.flexbox_meeting_attendance_label, container, false) as TextView
        label.setText(labelResourceId)
        container.addView(label)
        if (registered) {
            val item = layoutInflater.inflate(R.layout.flexbox_meeting_attendance_item, container, false) as TextView
            item.setText(R.string.profile_meeting_registered)
            // The registered item is set apart from the years by its dodger_blue text.
            item.setTextColor(ContextCompat.getColor(requireContext(), R.color.dodger_blue))
            container.addView(item)
        }
        // Years are newest first. For example, [2019, 2022, 2021] with registration gives label,
        // registered, 2022, 2021, 2019.
        years?.sortedDescending()?.forEach { year ->
            val item = layoutInflater.inflate(R.layout.flexbox_meeting_attendance_item, container, false) as TextView
            item.text = year.toString()
            container.addView(item)
        }
        container.visibility = View.VISIBLE
        return true
    }

    private fun setTextOrHide(textView: TextView?, text: String?) {
        // Null and empty are treated alike; the section headers read the visibility set here.
        if (text.isNullOrEmpty()) {
            textView?.visibility = View.GONE
        } else {
            textView?.visibility = View.VISIBLE
            textView?.text = text
        }
    }

    companion object {
        /**
         * The keys must be the ones ProfileFragmentArgs.fromBundle reads in onCreate.
         */
        fun newInstance(profileType: ProfileType, user: User?): ProfileFragment {
            val args = Bundle()
            args.putSerializable("extra_profile_type", profileType)
            args.putSerializable("extra_user", user)
            val fragment = ProfileFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
