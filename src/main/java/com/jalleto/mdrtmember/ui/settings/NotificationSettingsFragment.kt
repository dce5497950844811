/*
 * Shows the user's notification preferences as toggle rows and sends every change the user makes
 * back to the server. When the view is created, the rows are filled at once from the cached user
 * setting, and a fetch is started through SettingsActions. The first server reply in
 * showUserSetting refreshes the rows once, and every reply is written back to the cache with
 * authService.setUserSetting. Each user toggle builds a full update request from the current row
 * states, sends it, and logs an analytics event. A flag stops the row listeners from reacting
 * while the code itself sets the rows.
 */
package com.jalleto.mdrtmember.ui.settings

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.databinding.FragmentNotificationSettingsBinding
import com.jalleto.mdrtmember.fragment.BaseFragment
import com.jalleto.mdrtmember.model.UserSetting
import com.jalleto.mdrtmember.ui.settings.model.UpdateUserSettingRequest
import com.jalleto.mdrtmember.ui.settings.model.UserSettingResponse
import com.jalleto.mdrtmember.util.MDRTAnalytics

class NotificationSettingsFragment : BaseFragment(), SettingsContract.Views {
    private lateinit var binding: FragmentNotificationSettingsBinding
    private lateinit var actions: SettingsActions

    /**
     * True only while refreshSettingStatuses runs. Both listener types check it, so rows set from
     * code never trigger an update or an analytics event.
     */
    private var refreshingNotificationSettings = false
    /**
     * Set after the first showUserSetting call. Later replies, such as those to updateUserSetting,
     * then update only the cache and never overwrite rows the user may have changed since.
     */
    private var notificationSettingsLoaded = false

    companion object {
        fun newInstance(): NotificationSettingsFragment {
            return NotificationSettingsFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The actions are built in onCreate so they already exist when onViewCreated calls
        // getUserSetting.
        actions = SettingsActions(this, networkingService)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNotificationSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backArrowImage.setOnClickListener {
            findNavController().popBackStack()
        }

        // The fetch is asynchronous and its reply arrives later on the main thread, so the next
        // line fills the rows from the cached user right away; user!! throws if there is no user.
        actions.getUserSetting()
        refreshSettingStatuses(authService.user!!.userSetting)

        // Runs after the rows are filled so the per-type container matches the cached push state,
        // and the listeners are attached only after this first fill.
        checkNotificationsEnabled()
        setupCheckedChangedListener()
    }

    override fun onResume() {
        super.onResume()
        setStatusBarColor(Color.WHITE)
    }

    override fun injectComponent(component: AppComponent?) {
        component?.inject(this)
    }

    override fun showUserSetting(response: UserSettingResponse) {
        // For example, the first fetch reply refreshes the rows and sets the flag. A later reply
        // to a toggle update skips this block and only refreshes the cache.
        if (!notificationSettingsLoaded) {
            refreshSettingStatuses(response.userSetting)
            notificationSettingsLoaded = true
        }

        // The !! throws if a successful response carries no userSetting.
        authService.setUserSetting(response.userSetting!!)
    }

    private fun setupCheckedChangedListener() {
        // One shared listener serves the eight per-type rows. The master row gets its own listener
        // below.
        val checkChangedListener = object : SettingsRow.CheckedChangedListener {
            override fun onCheckedChanged(view: View, checked: Boolean) {
                if (!refreshingNotificationSettings) {
                    updateNotificationSettings()

                    sendAnalytics(view, checked)
                }
            }
        }

        // The master push row also shows or hides the per-type container before it sends the
        // update.
        binding.allNotificationsRow.setCheckedChangeListener(object :
            SettingsRow.CheckedChangedListener {
            override fun onCheckedChanged(view: View, checked: Boolean) {
                if (!refreshingNotificationSettings) {
                    checkNotificationsEnabled()
                    updateNotificationSettings()

                    sendAnalytics(view, checked)
                }
            }
        })

        binding.announcementsRow.setCheckedChangeListener(checkChangedListener)
        binding.appUpdatesRow.setCheckedChangeListener(checkChangedListener)
        // contentRow has no key of its own in sendAnalytics, so its events carry only STATE.
        binding.contentRow.setCheckedChangeListener(checkChangedListener)
        binding.followersRow.setCheckedChangeListener(checkChangedListener)
        binding.inactivityRow.setCheckedChangeListener(checkChangedListener)
        binding.productionTrackingRow.setCheckedChangeListener(checkChangedListener)
        binding.responsesRow.setCheckedChangeListener(checkChangedListener)
        binding.weeklyFocusRow.setCheckedChangeListener(checkChangedListener)
    }

    /**
     * STATE is always added, plus one row-specific key chosen by view id; an id that matches no
     * branch adds nothing more. For example, turning announcements off logs STATE="false" and
     * ANNOUNCEMENTS_ENABLED="false".
     */
    private fun sendAnalytics(view: View, checked: Boolean) {
        val bundle = Bundle()
        bundle.putSerializable(MDRTAnalytics.STATE, checked.toString())

        when (view.id) {
            R.id.allNotificationsRow -> bundle.putSerializable(
                MDRTAnalytics.NotificationSettingsEvent.PUSH_ENABLED,
                checked.toString()
            )
            R.id.announcementsRow -> bundle.putSerializable(
                MDRTAnalytics.NotificationSettingsEvent.ANNOUNCEMENTS_ENABLED,
                checked.toString()
            )
            R.id.appUpdatesRow -> bundle.putSerializable(
                MDRTAnalytics.NotificationSettingsEvent.APP_UPDATES_ENABLED,
                checked.toString()
            )
            R.id.followersRow -> bundle.putSerializable(
                MDRTAnalytics.NotificationSettingsEvent.FOLLOWERS_ENABLED,
                checked.toString()
            )
            R.id.inactivityRow -> bundle.putSerializable(
                MDRTAnalytics.NotificationSettingsEvent.INACTIVITY_ENABLED,
                checked.toString()
            )
            R.id.productionTrackingRow -> bundle.putSerializable(
                MDRTAnalytics.NotificationSettingsEvent.PRODUCTION_TRACKER_ENABLED,
                checked.toString()
            )
            R.id.responsesRow -> bundle.putSerializable(
                MDRTAnalytics.NotificationSettingsEvent.RESPONSES_ENABLED,
                checked.toString()
            )
            R.id.weeklyFocusRow -> bundle.putSerializable(
                MDRTAnalytics.NotificationSettingsEvent.WEEKLY_FOCUS_ENABLED,
                checked.toString()
            )
        }

        firebaseAnalytics.logEvent(MDRTAnalytics.NotificationSettingsEvent.SETTINGS_NOTIFICATIONS, bundle)
    }

    // The flag keeps the row listeners from sending updates while rows are set programmatically
    private fun refreshSettingStatuses(userSetting: UserSetting?) {
        refreshingNotificationSettings = true

        // A null setting leaves the rows as they are, and the flag is still reset afterwards.
        userSetting?.let {
            binding.allNotificationsRow.checked = it.isPushEnabled
            binding.announcementsRow.checked = it.isAnnouncementsEnabled
            binding.appUpdatesRow.checked = it.isAppUpdatesEnabled
            binding.contentRow.checked = it.isContentEnabled
            binding.followersRow.checked = it.isFollowersEnabled
            binding.inactivityRow.checked = it.isInactivityEnabled
            binding.productionTrackingRow.checked = it.isProductionTrackerEnabled
            binding.responsesRow.checked = it.isResponsesEnabled
            binding.weeklyFocusRow.checked = it.isWeeklyFocusEnabled
        }

        refreshingNotificationSettings = false
    }

    private fun updateNotificationSettings() {
        // The request starts from the cached setting, so fields outside these rows keep their
        // cached values. All nine flags are then overwritten from the rows, so one toggle sends
        // the whole notification state. If the cache has no setting, nothing is sent.
        val userSetting = authService.user!!.userSetting
        val updateRequest = userSetting?.let { UpdateUserSettingRequest.generateUpdateRequestFromUserSettings(it) }

        updateRequest?.let {
            updateRequest.pushEnabled = binding.allNotificationsRow.checked
            updateRequest.isAnnouncementsEnabled = binding.announcementsRow.checked
            updateRequest.isAppUpdatesEnabled = binding.appUpdatesRow.checked
            updateRequest.isContentEnabled = binding.contentRow.checked
            updateRequest.isFollowersEnabled = binding.followersRow.checked
            updateRequest.isInactivityEnabled = binding.inactivityRow.checked
            updateRequest.isProductionTrackerEnabled = binding.productionTrackingRow.checked
            updateRequest.isResponsesEnabled = binding.responsesRow.checked
            updateRequest.isWeeklyFocusEnabled = binding.weeklyFocusRow.checked

            actions.updateUserSetting(it)
        }
    }

    /**
     * Hiding the container does not change the per-type rows, and their values are still included
     * in each update.
     */
    private fun checkNotificationsEnabled() {
        if (binding.allNotificationsRow.checked) {
            binding.byTypeContainer.visibility = View.VISIBLE
        } else {
            binding.byTypeContainer.visibility = View.GONE
        }
    }
}
