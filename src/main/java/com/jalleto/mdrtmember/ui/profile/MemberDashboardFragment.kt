/*
 * Drives the member dashboard screen. It builds a MemberDashboardViewModel, observes its LiveData
 * with the view lifecycle and turns each SUCCESS result into view changes, while click handlers
 * and GetMoreOutOfMembershipView callbacks call back into the ViewModel. A profile photo flows
 * from request code 100 or 200 into the crop tool under 300. Glide then decodes the cropped image
 * into profilePhotoBitmap, which uploadProfilePhoto later sends as a multipart part through
 * profileImageActions. Tracker data is kept in productionTrackerInfo and redrawn for whichever
 * spinner position is selected. Both production cards are hidden for users with 10 or more years
 * of membership.
 */
package com.jalleto.mdrtmember.ui.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.databinding.FragmentMemberDashboardBinding
import com.jalleto.mdrtmember.fragment.BaseFragment
import com.jalleto.mdrtmember.model.User
import com.jalleto.mdrtmember.networking.Resource
import com.jalleto.mdrtmember.networking.Status
import com.jalleto.mdrtmember.ui.authentication.response.UserInfoResponse
import com.jalleto.mdrtmember.ui.interests.EditInterestsActivity
import com.jalleto.mdrtmember.ui.profile.model.ProfileType
import com.jalleto.mdrtmember.ui.profile.model.SkipProfileSetupRequest
import com.jalleto.mdrtmember.ui.profile.model.response.UserProductionTrackerInfo
import com.jalleto.mdrtmember.ui.profile.viewmodel.MemberDashboardViewModel
import com.jalleto.mdrtmember.ui.profile.views.GetMoreOutOfMembershipView
import com.jalleto.mdrtmember.ui.profileImage.CropToolActivity
import com.jalleto.mdrtmember.ui.profileImage.ProfileImageComponent
import com.jalleto.mdrtmember.ui.profileImage.ProfileImageComponentActions
import com.jalleto.mdrtmember.ui.profileImage.ProfileImageComponentContract
import com.jalleto.mdrtmember.ui.profilev.UpdateUserProfileRequest
import com.jalleto.mdrtmember.ui.rituals.model.RitualScreenState
import com.jalleto.mdrtmember.ui.rituals.model.UserResponseAnswers
import com.jalleto.mdrtmember.ui.rituals.productionTracker.UpdateProductionTrackerActivity
import com.jalleto.mdrtmember.util.DialogUtils
import com.jalleto.mdrtmember.util.FileUtils
import java.text.NumberFormat
import java.util.Calendar
import java.util.Locale
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Serves as the view side of the profile image component, through profileUpdated, and as the
 * membership widget's listener. Each widget action is forwarded to the ViewModel or to the photo
 * helpers below.
 */
class MemberDashboardFragment : BaseFragment(), ProfileImageComponentContract.Views, GetMoreOutOfMembershipView.Listener {

    /**
     * Assigned in onCreate. The observers, the click listeners and the launcher callback all read
     * it, so none of them may run before onCreate.
     */
    private lateinit var memberDashboardViewModel: MemberDashboardViewModel
    private lateinit var binding: FragmentMemberDashboardBinding

    /**
     * Built in onCreate with this fragment passed as its view. It is used to upload or remove the
     * profile image.
     */
    private lateinit var profileImageActions: ProfileImageComponentContract.Actions

    /**
     * Target of the camera capture. dispatchCameraIntent sets it, and it is read back when request
     * 100 returns, because the captured image is written to this URI rather than returned in the
     * result Intent.
     */
    private var imageUri: Uri? = null

    /**
     * Decoded cropped photo, filled asynchronously by Glide after a crop result.
     * uploadProfilePhoto does nothing while it is null.
     */
    private var profilePhotoBitmap: Bitmap? = null

    lateinit var updateProductionTrackerInfoLauncher: ActivityResultLauncher<Intent>

    /**
     * Latest SUCCESS payload of userProductionTracker. refreshProductionTrackerInfo draws nothing
     * while it is null.
     */
    private var productionTrackerInfo: UserProductionTrackerInfo? = null

    /**
     * Registered in the constructor because activity-result launchers must be registered before
     * the fragment is created. The callback ignores the result code, so returning from
     * UpdateProductionTrackerActivity in any way reloads the tracker. It reads
     * memberDashboardViewModel only at that point, after onCreate has set it.
     */
    init {
        updateProductionTrackerInfoLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { memberDashboardViewModel.refreshUserProductionTracker() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The factory ignores aClass and always builds MemberDashboardViewModel from the injected
        // services, so those services must already be set here. ViewModelProvider calls the
        // factory only when this fragment's store holds no instance yet, so the same ViewModel and
        // its LiveData values survive configuration changes.
        memberDashboardViewModel = ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(aClass: Class<T>): T {
                    return MemberDashboardViewModel(
                        networkingService,
                        requireActivity().application,
                        authService,
                        appSharedPrefs
                    ) as T
                }
            }
        )[MemberDashboardViewModel::class.java]

        profileImageActions = ProfileImageComponentActions(this, networkingService)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_member_dashboard, container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner

        // Hands the ViewModel to the production card's layout so its binding expressions can read
        // it. subscribeUI hides that card at 10 or more years of membership.
        binding.memberDashboardProductionCard.memberDashboardViewModel =
            memberDashboardViewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // subscribeUI attaches observers and starts the first loads (getUser and
        // refreshUserAnnualProduction). setupTrackProductionCard starts
        // refreshUserProductionTracker.
        setupListeners()
        subscribeUI()
        setupTrackProductionCard()
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, so the bar is marine blue whenever this screen comes back to
        // the front.
        setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.marine_blue))
    }

    // Request codes: 100 camera capture, 200 gallery pick, 300 crop result
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Any result other than RESULT_CANCELED counts as success. The photo is in imageUri,
            // not in data, so the crop tool is handed that URI.
            requestCode == 100 && resultCode != Activity.RESULT_CANCELED -> {
                val intent = Intent(activity, CropToolActivity::class.java)
                intent.putExtra("EXTRA_PHOTO_DATA", imageUri)
                intent.putExtra(
                    "EXTRA_ACCESS_TYPE",
                    CropToolActivity.ToolAccessPoint.CAMERA
                )
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivityForResult(intent, 300)
            }

            // The gallery returns the chosen image's URI in data.data. It may be null and is
            // passed to the crop tool as is.
            requestCode == 200 && resultCode != Activity.RESULT_CANCELED -> {
                val selectedImage: Uri? = data?.data
                val intent = Intent(activity, CropToolActivity::class.java)
                intent.putExtra("EXTRA_PHOTO_DATA", selectedImage)
                intent.putExtra(
                    "EXTRA_ACCESS_TYPE",
                    CropToolActivity.ToolAccessPoint.GALLERY
                )
                startActivityForResult(intent, 300)
            }

            // The cropped URI is shown on the widget's profile card at once, while Glide decodes
            // it on its own schedule. Until onResourceReady runs, profilePhotoBitmap still holds
            // null or the previous crop, and that is what an upload in between would send.
            requestCode == 300 && resultCode != Activity.RESULT_CANCELED -> {
                val resultUri: Uri? = data?.getParcelableExtra("EXTRA_RESULT_URI")
                binding.getMoreOutOfMembershipWidget.setProfileCardPhoto(resultUri)
                Glide.with(requireContext()).asBitmap().load(resultUri)
                    .into(object : CustomTarget<Bitmap?>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap?>?
                        ) {
                            profilePhotoBitmap = resource
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {

                        }

                    })

            }
        }
    }


    // Permission request codes: 101 storage (gallery), 102 camera
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when {
            // Every requested permission (camera and external storage write) must be granted
            // before the camera opens; a single denial ends the handler silently. An empty
            // grantResults, as when the request is interrupted, passes the loop and opens the
            // camera.
            requestCode == 102 -> {
                for (result in grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        return
                    }
                }
                dispatchCameraIntent()
            }
            // Applies the same all-granted check for storage, then opens the same gallery picker
            // that changePhoto opens when the permission is already held. Its answer comes back
            // under request 200.
            requestCode == 101 -> {
                for (result in grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        return
                    }
                }
                val intent =
                    Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                intent.type = "image/*"
                startActivityForResult(intent, 200)
            }
        }
    }


    private fun setupTrackProductionCard() {

        // Only members with fewer than 10 years get the tracker. For example, 9 sets it up, while
        // 10 hides the card without loading anything.
        if (authService.user.yearsOfMembership < 10) {

            // Positions 0, 1 and 2 of this list are what refreshProductionTrackerInfo maps to
            // commissions, premiums and income, so the order here and there must match.
            binding.productionTrackerCard.trackerSpinner.apply {
                val trackerSpinnerAdapter = ArrayAdapter(
                    requireContext(),
                    R.layout.tracking_production_spinner_item,
                    listOf(
                        getString(R.string.production_commissions),
                        getString(R.string.production_premiums),
                        getString(R.string.production_income)
                    )
                )
                trackerSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                adapter = trackerSpinnerAdapter
                // A Spinner reports its initial selection after the adapter is set, which may come
                // before any tracker data exists. In that case refreshProductionTrackerInfo does
                // nothing, and the observer below redraws once data arrives.
                onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        refreshProductionTrackerInfo(position)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }
            }

            // The load starts before the observer is attached. LiveData still hands the observer
            // its latest value, so the result is not lost.
            memberDashboardViewModel.refreshUserProductionTracker()
            memberDashboardViewModel.userProductionTracker.observe(viewLifecycleOwner) {
                when (it.status) {
                    // The data is stored first so the redraw for the current spinner position has
                    // something to show. The card is revealed only after that.
                    Status.SUCCESS -> {
                        productionTrackerInfo = it.data as UserProductionTrackerInfo?
                        refreshProductionTrackerInfo(binding.productionTrackerCard.trackerSpinner.selectedItemPosition)
                        binding.productionTrackerCard.root.visibility = View.VISIBLE
                    }
                    else -> {
                        binding.productionTrackerCard.root.visibility =
                            View.GONE
                    }
                }
            }
        } else {
            binding.productionTrackerCard.root.visibility =
                View.GONE
        }

    }

    private fun setupListeners() {

        // Replaces the viewLifecycleOwner set in onCreateView with the fragment itself as the
        // binding's lifecycle owner.
        binding.lifecycleOwner = this

        // After navigating, the dot is hidden and hasUnreadNotifications is set to a SUCCESS false
        // value. The ViewModel outlives the view, so when the view is rebuilt the observer in
        // subscribeUI reads that stored value and keeps the dot hidden, unless a newer value has
        // been posted.
        binding.notificationButton.setOnClickListener {
            findNavController().navigate(MemberDashboardFragmentDirections.actionNotifications())
            requireView().findViewById<View>(R.id.notificationDot).visibility = View.INVISIBLE
            memberDashboardViewModel.hasUnreadNotifications.value = Resource(Status.SUCCESS, false, null)
        }

        binding.settingsButton.setOnClickListener {
            val currentDestination = findNavController().currentDestination
            // Navigates only while this fragment is still the current destination. A second tap
            // arriving after the first navigation therefore does not run this action from the
            // settings screen, where Navigation would reject it.
            if (currentDestination != null && currentDestination.id == R.id.memberDashboardFragment) {
                findNavController().navigate(MemberDashboardFragmentDirections.actionSettings())
            }
        }

        // The avatar, the name and the profile link open the same own-profile screen with
        // identical arguments, so a change to one should be copied to all three.
        binding.avatarImage.setOnClickListener {
            val args = bundleOf(
                "extra_profile_type" to ProfileType.myProfile,
                "extra_user" to authService.user
            )
            findNavController().navigate(R.id.action_profile, args)
        }

        binding.userName.setOnClickListener {
            val args = bundleOf(
                "extra_profile_type" to ProfileType.myProfile,
                "extra_user" to authService.user
            )
            findNavController().navigate(R.id.action_profile, args)
        }

        binding.seeYourProfileLink.setOnClickListener {
            val args = bundleOf(
                "extra_profile_type" to ProfileType.myProfile,
                "extra_user" to authService.user
            )
            findNavController().navigate(R.id.action_profile, args)
        }

        // Widget actions arrive in this fragment's Listener overrides further down.
        binding.getMoreOutOfMembershipWidget.setListener(this@MemberDashboardFragment)

        binding.responesButton.setOnClickListener {
            findNavController().navigate(MemberDashboardFragmentDirections.actionResponses())
        }

        binding.productionTrackerCard.updateProductionButton.setOnClickListener {
            // The arguments are passed to newIntent unchanged. Whatever result comes back, the
            // launcher registered in init reloads the tracker.
            updateProductionTrackerInfoLauncher.launch(
                UpdateProductionTrackerActivity.newIntent(
                    requireContext(),
                    -1,
                    RitualScreenState.NEW,
                    null
                )
            )

            // Called right after the launch so the activity change uses the slide animations.
            requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        binding.productionTrackerCard.viewProductionTrackerButton.setOnClickListener {
            findNavController().navigate(MemberDashboardFragmentDirections.actionProductionTracker())
        }

        binding.followedTopicsButton.setOnClickListener {
            startActivity(
                EditInterestsActivity.newIntent(
                    requireContext(),
                    EditInterestsActivity.EditType.SETTINGS
                )
            )
            requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

    }

    private fun subscribeUI() {

        // Only a SUCCESS with data changes the dot; loading or error results leave it as it was.
        memberDashboardViewModel.hasUnreadNotifications.observe(viewLifecycleOwner) {
            if (it.status == Status.SUCCESS && it.data != null) {
                val hasUnreadNotice = it.data
                requireView().findViewById<View>(R.id.notificationDot).visibility =
                    if (hasUnreadNotice) View.VISIBLE else View.INVISIBLE
            }
        }

        // A successful profile save advances the widget to its next step.
        memberDashboardViewModel.userProfileUpdated.observe(viewLifecycleOwner) {
            if (it.status == Status.SUCCESS) {
                requireView().findViewById<GetMoreOutOfMembershipView>(R.id.getMoreOutOfMembershipWidget)
                    .showNext()
            }
        }

        // The widget and the avatar stroke are updated only while the profile is incomplete. A
        // completed count of 6 shows the widget, while 7 or more, or a missing
        // profileCompleteness, hides it.
        memberDashboardViewModel.user.observe(viewLifecycleOwner) {
            if (it.status == Status.SUCCESS && it.data != null) {
                val userInfo = it.data
                binding.user = userInfo.user
                val completeness = userInfo.user?.profileCompleteness
                if (completeness != null && completeness.completed < 7) {
                    binding.getMoreOutOfMembershipWidget.setProfileCompleteness(userInfo.user?.profileCompleteness)
                    // The stroke is set only for these two exact status strings. Any other status
                    // leaves whatever stroke the view already has.
                    if (userInfo.user?.status == "Top of the Table") {
                        requireView().findViewById<carbon.widget.ImageView>(R.id.avatarImage)
                            .setStroke(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.gold
                                )
                            )
                    } else if (userInfo.user?.status == "Court of the Table") {
                        requireView().findViewById<carbon.widget.ImageView>(R.id.avatarImage)
                            .setStroke(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.brownish_grey
                                )
                            )
                    }
                    // Suggested members are observed only after a user result with an incomplete
                    // profile. Each SUCCESS list is handed to the widget, and a null users list is
                    // passed on as null.
                    memberDashboardViewModel.suggestedMembersToFollow.observe(viewLifecycleOwner) { suggestedMemberResource ->
                        if (suggestedMemberResource != null && suggestedMemberResource.status == Status.SUCCESS) {
                            binding.getMoreOutOfMembershipWidget.setSuggestedMembersList(
                                suggestedMemberResource.data?.users
                            )
                        }
                    }
                    binding.getMoreOutOfMembershipWidget.visibility = View.VISIBLE
                } else {
                    binding.getMoreOutOfMembershipWidget.visibility = View.GONE
                }
            }
        }

        // Starts the user load; its observer above is already attached.
        memberDashboardViewModel.getUser(authService.user.id)

        memberDashboardViewModel.userFollowedSuccess.observe(viewLifecycleOwner) {
            if (it.status == Status.SUCCESS) {
                // Removes the followed member from the suggestions. A missing payload passes null.
                binding.getMoreOutOfMembershipWidget.removeSuggestedMember(it?.data?.user)
            }
        }

        // A skipped setup option moves the widget on, just as a successful save does.
        memberDashboardViewModel.profileSetupOptionSkipped.observe(viewLifecycleOwner) {
            if (it.status == Status.SUCCESS) {
                binding.getMoreOutOfMembershipWidget.showNext()
            }
        }

        // Uses the same 10-year limit as the tracker card. Below it, annual production is loaded
        // and the spinner animates only while LOADING; otherwise the card is hidden and nothing is
        // loaded.
        if (authService.user.yearsOfMembership < 10) {
            memberDashboardViewModel.userAnnualProduction.observe(viewLifecycleOwner) {
                when (it.status) {
                    Status.SUCCESS -> {
                        binding.memberDashboardSpinner.toggleAnimation(false)
                    }
                    Status.LOADING -> {
                        binding.memberDashboardSpinner.toggleAnimation(true)
                    }
                    else -> {
                        binding.memberDashboardSpinner.toggleAnimation(false)
                    }
                }
            }
            memberDashboardViewModel.refreshUserAnnualProduction()
        } else {
            binding.memberDashboardProductionCard.root.visibility =
                View.GONE
        }


    }


    private fun refreshProductionTrackerInfo(position: Int) {
        // Does nothing until tracker data has arrived. Amounts are grouped with US rules whatever
        // the device locale, so 1234567 becomes 1,234,567 and shows as "USD 1,234,567" when the
        // user has no currency. lastYear is the device calendar year minus one and fills the
        // past-period strings.
        productionTrackerInfo?.let { info ->
            val numberFormatter = NumberFormat.getNumberInstance(Locale.US)
            val currency = authService.user.currency ?: "USD"
            val lastYear = Calendar.getInstance()[Calendar.YEAR] - 1
            // Positions match the spinner list order; any other position leaves every field as it
            // was. The large needle shows the current percentage and the small needle last year's.
            if (position == 0) {
                // COMMISSIONS
                binding.productionTrackerCard.qualificationReqText.text =
                    "$currency ${numberFormatter.format(info.memberCommissionRequisite)}"
                binding.productionTrackerCard.cotReqText.text =
                    "$currency ${numberFormatter.format(info.cotCommissionRequisite)}"
                binding.productionTrackerCard.totReqText.text =
                    "$currency ${numberFormatter.format(info.totCommissionRequisite)}"
                binding.productionTrackerCard.trackerGuage.setLargeNeedleDegrees(info.currentCommissionPct)
                binding.productionTrackerCard.trackerGuage.setSmallNeedleDegrees(info.lastYearCommissionPct)
                // Only current amounts carry the year-to-date suffix. The last-year lines rely on
                // formatCurrencySpannable's empty default.
                binding.productionTrackerCard.currentAmount.text = formatCurrencySpannable(
                    getString(R.string.production_current_commissions),
                    currency,
                    numberFormatter.format(info.currentCommission),
                    getString(R.string.production_ytd)
                )
                binding.productionTrackerCard.lastYearAmount.text = formatCurrencySpannable(
                    getString(R.string.production_past_commissions, lastYear),
                    currency,
                    numberFormatter.format(info.lastYearCommission)
                )
            } else if (position == 1) {
                // PREMIUMS
                binding.productionTrackerCard.qualificationReqText.text =
                    "$currency ${numberFormatter.format(info.memberPremiumRequisite)}"
                binding.productionTrackerCard.cotReqText.text =
                    "$currency ${numberFormatter.format(info.cotPremiumRequisite)}"
                binding.productionTrackerCard.totReqText.text =
                    "$currency ${numberFormatter.format(info.totPremiumRequisite)}"
                binding.productionTrackerCard.trackerGuage.setLargeNeedleDegrees(info.currentPremiumPct)
                binding.productionTrackerCard.trackerGuage.setSmallNeedleDegrees(info.lastYearPremiumPct)
                binding.productionTrackerCard.currentAmount.text = formatCurrencySpannable(
                    getString(R.string.production_current_premium),
                    currency,
                    numberFormatter.format(info.currentPremium),
                    getString(R.string.production_ytd)
                )
                binding.productionTrackerCard.lastYearAmount.text = formatCurrencySpannable(
                    getString(R.string.production_past_premium, lastYear),
                    currency,
                    numberFormatter.format(info.lastYearPremium)
                )
            } else if (position == 2) {
                // INCOME
                binding.productionTrackerCard.qualificationReqText.text =
                    "$currency ${numberFormatter.format(info.memberIncomeRequisite)}"
                binding.productionTrackerCard.cotReqText.text =
                    "$currency ${numberFormatter.format(info.cotIncomeRequisite)}"
                binding.productionTrackerCard.totReqText.text =
                    "$currency ${numberFormatter.format(info.totIncomeRequisite)}"
                binding.productionTrackerCard.trackerGuage.setLargeNeedleDegrees(info.currentIncomePct)
                binding.productionTrackerCard.trackerGuage.setSmallNeedleDegrees(info.lastYearIncomePct)
                binding.productionTrackerCard.currentAmount.text = formatCurrencySpannable(
                    getString(R.string.production_current_income),
                    currency,
                    numberFormatter.format(info.currentIncome),
                    getString(R.string.production_ytd)
                )
                binding.productionTrackerCard.lastYearAmount.text = formatCurrencySpannable(
                    getString(R.string.production_past_income, lastYear),
                    currency,
                    numberFormatter.format(info.lastYearIncome)
                )
            }
        }

    }

    /**
     * Builds "label currency amount suffix" with the currency and amount in bold and the suffix at
     * 71% size. For a 7-character label, the bold span covers 7 to 17 for " USD 1,000" and the
     * small span covers 17 to 21 for " YTD". With the default empty ytd, a single shrunk space is
     * still appended.
     */
    private fun formatCurrencySpannable(
        unformattedText: String,
        currency: String,
        amount: String,
        ytd: String = ""
    ): SpannableStringBuilder {
        val spannableText = SpannableStringBuilder(unformattedText)
        val boldSpan = StyleSpan(Typeface.BOLD)
        var startPos = spannableText.length
        spannableText.append(" $currency $amount")
        // With INCLUSIVE_EXCLUSIVE, text appended at the span's end does not take the style. That
        // is why the suffix appended next is not bold.
        spannableText.setSpan(boldSpan, startPos, spannableText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val relSizeSpan = RelativeSizeSpan(0.71f)
        startPos = spannableText.length
        spannableText.append(" $ytd")
        spannableText.setSpan(relSizeSpan, startPos, spannableText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannableText
    }


    override fun injectComponent(component: AppComponent?) {
        // The cast selects the BaseFragment inject overload, so members are injected as for a
        // BaseFragment. With a null component nothing is injected.
        component?.inject(this as BaseFragment)
    }

    override fun profileUpdated(response: UserInfoResponse?) {
        // Throws if the response or its user is null. The stored user is updated before rebinding
        // so the view shows the new data, and then the widget advances.
        authService.updateUserInfo(response?.user!!)
        binding.user = authService.user
        binding.getMoreOutOfMembershipWidget.showNext()
    }

    override fun onChangeProfilePictureClicked() {
        changePhoto()
    }

    /**
     * Sends whatever bitmap the last crop produced; with none, nothing happens.
     */
    override fun onUploadProfilePhotoClicked() {
        uploadProfilePhoto()
    }

    /**
     * The widget advances once userProfileUpdated reports SUCCESS in subscribeUI.
     */
    override fun onSaveUserProfile(userProfileRequest: UpdateUserProfileRequest) {
        memberDashboardViewModel.updateUserProfile(userProfileRequest)
    }

    /**
     * The member leaves the suggestions once userFollowedSuccess reports SUCCESS.
     */
    override fun onMemberFollowed(user: User) {
        memberDashboardViewModel.followUser(user)
    }

    override fun onMemberHideClicked(user: User) {
        memberDashboardViewModel.cancelSuggestedUser(user)
    }

    /**
     * The flow is: create a prompt, then save the weekly focus as the answer to that prompt's id,
     * then move the widget on once the save is reported. Each Save's observers replace those of an
     * earlier (refused) Save, and are attached after createUserPrompt, so they catch this prompt's
     * result (it arrives later, on the main thread) and not the earlier Save's.
     */
    override fun onSetWeeklyFocus(weeklyFocus: String) {
        memberDashboardViewModel.createdUserPrompt.removeObservers(viewLifecycleOwner)
        memberDashboardViewModel.userResponseSaved.removeObservers(viewLifecycleOwner)
        memberDashboardViewModel.createUserPrompt()
        memberDashboardViewModel.createdUserPrompt.observe(viewLifecycleOwner) {
            if (it.status == Status.SUCCESS && it.data != null) {
                val userResponse =
                    UserResponseAnswers(authService.user.id, it.data.id, weeklyFocus)
                memberDashboardViewModel.saveUserResponse(userResponse)
            }
        }

        memberDashboardViewModel.userResponseSaved.observe(viewLifecycleOwner) {
            if (it.status == Status.SUCCESS) {
                binding.getMoreOutOfMembershipWidget.showNext()
            }
        }

    }

    /**
     * The widget advances once profileSetupOptionSkipped reports SUCCESS.
     */
    override fun onSkipClicked(skipProfileSetupRequest: SkipProfileSetupRequest) {
        memberDashboardViewModel.skipUserSetupOption(skipProfileSetupRequest)
    }

    private fun changePhoto() {
        // The first callback opens the gallery, the second the camera and the third removes the
        // image. The last argument tells the dialog whether the user has no imageInfo.
        DialogUtils.createProfilePictureUpdateDialog(requireContext(),
            { _, _ ->
                if (ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Without storage read permission, the picker opens later from
                    // onRequestPermissionsResult under 101.
                    requestPermissions(
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                        101
                    )
                } else {
                    val intent = Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    )
                    intent.type = "image/*"
                    startActivityForResult(intent, 200)
                }
            },
            { _, _ ->
                if (ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.CAMERA
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Only CAMERA is checked, but both CAMERA and WRITE_EXTERNAL_STORAGE are
                    // requested. The result handler opens the camera only if both are granted.
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ), 102
                    )
                } else {
                    dispatchCameraIntent()
                }
            },
            { _, _ ->
                profileImageActions.removeProfileImage()

            }, authService.user.imageInfo == null
        )

    }

    private fun uploadProfilePhoto() {
        // Nothing is uploaded without a decoded crop. The return inside let, an inline lambda,
        // leaves uploadProfilePhoto itself when no file could be written.
        profilePhotoBitmap?.let {
            val imageFile = FileUtils.createProfileImageFile(it) ?: return
            val requestFile =
                RequestBody.create(MediaType.parse("image*//*"), imageFile)
            val body =
                MultipartBody.Part.createFormData("user[image]", imageFile.name, requestFile)
            profileImageActions.uploadProfileImage(body)
        }

    }

    private fun dispatchCameraIntent() {
        // The output file is created first and its URI passed as EXTRA_OUTPUT, so the camera app
        // writes the photo there. onActivityResult then reads it back from imageUri.
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        imageUri = FileUtils.createResultImageFile(requireContext())
        val resInfoList: List<ResolveInfo> =
            requireActivity().packageManager.queryIntentActivities(
                takePictureIntent,
                PackageManager.MATCH_DEFAULT_ONLY
            )
        // Each activity able to handle the capture intent gets read and write access to the URI,
        // since the one that will write the photo is not known in advance.
        for (resInfo in resInfoList) {
            val packageName: String = resInfo.activityInfo.packageName
            requireActivity().grantUriPermission(
                packageName,
                imageUri,
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        startActivityForResult(takePictureIntent, 100)
    }

}
