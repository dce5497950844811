/*
 * Runs the swipeable onboarding intro and first asks about notifications in a dialog that can only
 * be closed by choosing. Either answer writes the same value into six notification flags of the
 * current user's setting and sends it to the server through SettingsActions; the reply comes back
 * through showUserSetting. Page changes move the radio indicator and fade the skip and get-started
 * controls. Those two controls report to the host activity through OnboardingPagerListener.
 */
package com.jalleto.mdrtmember.ui.onboarding

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import carbon.widget.Button
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.fragment.BaseFragment
import com.jalleto.mdrtmember.ui.settings.SettingsActions
import com.jalleto.mdrtmember.ui.settings.SettingsContract
import com.jalleto.mdrtmember.ui.settings.model.UpdateUserSettingRequest
import com.jalleto.mdrtmember.ui.settings.model.UserSettingResponse

class OnboardingPagerFragment : BaseFragment(), SettingsContract.Views {
    /**
     * Assigned in onCreateView; setNotificationSettings uses it, so a dialog button tap must come
     * after the view is created.
     */
    private lateinit var settingsActions: SettingsActions

    @BindView(R.id.iv_get_started)
    lateinit var getStartedImageView: Button

    @BindView(R.id.tv_skip)
    lateinit var skipTextView: TextView

    @BindView(R.id.view_pager)
    lateinit var viewPager: ViewPager

    @BindView(R.id.radioGroup)
    lateinit var radioGroup: RadioGroup
    /**
     * Set in onAttach only when the host implements the interface; otherwise skip and get started
     * clicks do nothing.
     */
    private var onboardingPagerListener: OnboardingPagerListener? = null

    interface OnboardingPagerListener {
        fun onSkipForNowClicked()
        fun onGetStartedClicked()
    }

    /**
     * Pager positions are zero-based, so the second radio button maps to index 1.
     */
    @OnClick(R.id.radioButtonStep1)
    fun onStepOneClicked() {
        this.viewPager.currentItem = 0
    }

    @OnClick(R.id.radioButtonStep3)
    fun onStepThreeClicked() {
        this.viewPager.currentItem = 2
    }

    @OnClick(R.id.radioButtonStep2)
    fun onStepTwoClicked() {
        this.viewPager.currentItem = 1
    }

    @OnClick(R.id.tv_skip)
    fun onSkipClicked() {
        this.onboardingPagerListener?.onSkipForNowClicked()
    }

    @OnClick(R.id.iv_get_started)
    fun onGetStartedClicked() {
        this.onboardingPagerListener?.onGetStartedClicked()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnboardingPagerListener) {
            this.onboardingPagerListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shown from onCreate, so the dialog appears each time this fragment is created, before
        // its view exists.
        displayNotificationSettingsDialog()
    }

    override fun injectComponent(appComponent: AppComponent?) {
        appComponent!!.inject(this)
    }

    private fun displayNotificationSettingsDialog() {
        val fragment: OnboardingPagerFragment = this
        // With setCancelable(false), back and outside taps do not close the dialog, so closing it
        // goes through one of the two buttons and its settings update.
        val builder = AlertDialog.Builder(context)
                .setTitle(getString(R.string.notification_permission_dialog_title))
                .setMessage(getString(R.string.notification_permission_dialog_message))
                .setPositiveButton(getString(R.string.notification_permission_dialog_allow)) { dialogInterface: DialogInterface, i: Int ->
                    handleAllowClicked(fragment, dialogInterface, i) }
                .setNegativeButton(getString(R.string.notification_permission_dialog_cancel)) { dialogInterface: DialogInterface, i: Int ->
                    handleCancelClicked(fragment, dialogInterface, i) }
                .setCancelable(false)
        val dialog = builder.create()
        dialog.show()
        // -1 and -2 are the dialog's positive and negative buttons. They are styled after show()
        // because the buttons may not exist before then.
        dialog.getButton(-1).setTextColor(ContextCompat.getColor(requireContext(), R.color.link_blue))
        dialog.getButton(-2).setTextColor(ContextCompat.getColor(requireContext(), R.color.link_blue))
    }

    private fun handleAllowClicked(owner: OnboardingPagerFragment, dialog: DialogInterface, id: Int) {
        owner.setNotificationSettings(true)
        dialog.dismiss()
    }

    private fun handleCancelClicked(owner: OnboardingPagerFragment, dialog: DialogInterface, id: Int) {
        owner.setNotificationSettings(false)
        dialog.dismiss()
    }

    private fun setNotificationSettings(push: Boolean) {
        val user = authService.user

        // Allow sets push, announcements, app updates, content, followers and inactivity all to
        // true, and cancel sets them all to false. The cached setting object is edited in place,
        // and each !! throws if the user has no setting.
        user.userSetting!!.isPushEnabled = push
        user.userSetting!!.isAnnouncementsEnabled = push
        user.userSetting!!.isAppUpdatesEnabled = push
        user.userSetting!!.isContentEnabled = push
        user.userSetting!!.isFollowersEnabled = push
        user.userSetting!!.isInactivityEnabled = push

        // The request is built from the whole setting object after the flags are set, so it
        // carries the new values.
        val userSettingRequest = UpdateUserSettingRequest.generateUpdateRequestFromUserSettings(user.userSetting!!)

        //This needs to be updated on server
        settingsActions.updateUserSetting(userSettingRequest)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_onboarding_pager, container, false)
        ButterKnife.bind(this, view)
        // This fragment is passed in as the SettingsContract view for SettingsActions.
        settingsActions = SettingsActions(this, networkingService)
        // childFragmentManager nests the page fragments under this fragment, so they are saved and
        // destroyed with it rather than with the activity.
        this.viewPager.adapter = OnboardingPagerAdapter(childFragmentManager)
        this.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // Radio children are matched to pages by index, so the group needs one child per
                // page; getChildAt gives null past its end.
                radioGroup.check(radioGroup.getChildAt(position).id)
                // Only alpha changes here, e.g. swiping from page 3 to 4 fades skip out and makes
                // get started visible before fading it in, and going back to page 1, 2 or 3 fades
                // get started to 0 again. Page 4 is the only case that sets visibility.
                when (position) {
                    0 -> skipTextView.animate().alpha(1f)
                    1 -> getStartedImageView.animate().alpha(0f)
                    2 -> {
                        getStartedImageView.animate().alpha(0f)
                        skipTextView.animate().alpha(1f)
                    }
                    3 -> {
                        getStartedImageView.animate().alpha(0f)
                        skipTextView.animate().alpha(1f)
                    }
                    4 -> {
                        skipTextView.animate().alpha(0f)
                        getStartedImageView.visibility = View.VISIBLE
                        getStartedImageView.animate().alpha(1f)
                    }
                }
            }

            override fun onPageScrollStateChanged(position: Int) {}
        })
        return view
    }

    override fun showUserSetting(userSettingResponse: UserSettingResponse) {
        // Stores the setting returned in the response on authService, replacing the locally edited
        // copy; !! throws if the response has none.
        authService.setUserSetting(userSettingResponse.userSetting!!)
    }
}
