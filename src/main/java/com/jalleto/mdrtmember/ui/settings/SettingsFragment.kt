/*
 * Runs the settings screen. Taps on most rows navigate through SettingsFragmentDirections or start
 * the email, phone or legal-info screens. The notifications row picks its destination from whether
 * the app may post notifications. onCreateView binds the views and click handlers and creates
 * SettingsActions. Permission results for 101 and 102 open the image picker or the camera, and
 * showUserSetting hands a fetched setting to authService.
 */
package com.jalleto.mdrtmember.ui.settings

import android.net.Uri
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.navigation.fragment.findNavController
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.fragment.BaseFragment
import com.jalleto.mdrtmember.ui.legal.LegalInfoActivity
import com.jalleto.mdrtmember.ui.settings.model.UserSettingResponse
import com.jalleto.mdrtmember.util.ContactUtils
import com.jalleto.mdrtmember.util.FileUtils

class SettingsFragment : BaseFragment(), SettingsContract.Views {

    @JvmField @BindView(R.id.appVersion) var appVersionTextView: TextView? = null
    @JvmField @BindView(R.id.space_below_notifications_container) var spSpaceBelowNotifications: View? = null

    private var actions: SettingsActions? = null
    /**
     * Holds the file Uri the camera is told to write its photo to, and stays on the fragment after
     * the capture intent is sent.
     */
    private var imageUri: Uri? = null

    @OnClick(R.id.back_arrow_container)
    fun onBackArrowClicked() {
        findNavController().popBackStack()
    }

    @OnClick(R.id.account_container)
    fun onAccountClicked() {
        findNavController().navigate(
            SettingsFragmentDirections.actionAccount()
        )
    }

    @OnClick(R.id.language_container)
    fun onLanguageClicked() {
        findNavController().navigate(
            SettingsFragmentDirections.actionLanguage()
        )
    }

    @OnClick(R.id.notifications_container)
    fun onNotificationsClicked() {
        // When notifications are blocked for the app, the user goes to the permissions screen
        // instead of the notification settings screen.
        if (NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
            findNavController().navigate(
                SettingsFragmentDirections.actionNotificationSettings()
            )
        } else {
            findNavController().navigate(
                SettingsFragmentDirections.actionNotificationPermissions()
            )
        }
    }

    @OnClick(R.id.email_address)
    fun onEmailAddressClicked() {
        // Only the address from label_mdrt_email is filled in; the other two arguments are empty
        // strings.
        startActivity(
            ContactUtils.createSendEmailIntent(
                getString(R.string.label_mdrt_email),
                "",
                ""
            )
        )
    }

    @OnClick(R.id.phone_number)
    fun onPhoneNumberClicked() {
        ContactUtils.createCallPhoneIntent(
            requireContext(),
            requireActivity(),
            getString(R.string.mdrt_phone_number)
        )
    }

    @OnClick(R.id.terms_of_use_container)
    fun onTermsOfUseClicked() {
        startActivity(LegalInfoActivity.newIntent(context, LegalInfoActivity.InfoType.TERMS_OF_USE))
    }

    @OnClick(R.id.privacy_policy_container)
    fun onPrivacyPolicyClicked() {
        startActivity(
            LegalInfoActivity.newIntent(
                context,
                LegalInfoActivity.InfoType.PRIVACY_POLICY
            )
        )
    }

    @OnClick(R.id.privacy_container)
    fun onPrivacyPreferencesClicked() {
        findNavController().navigate(
            SettingsFragmentDirections.actionPrivacyPreferences()
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_settings, container, false)
        // Binding connects the @BindView fields and @OnClick handlers; until it runs, the view
        // fields are null.
        ButterKnife.bind(this, view)
        // SettingsActions receives this fragment as its SettingsContract view together with
        // networkingService.
        actions = SettingsActions(this, networkingService)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appVersionTextView!!.text = getString(R.string.settings_version, "4.3.2")
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, so the status bar turns white again when the user comes back
        // from another screen.
        setStatusBarColor(Color.WHITE)
    }

    override fun onDestroy() {
        super.onDestroy()
        actions?.clearDisposables()
    }

    private fun dispatchCameraIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // resolveActivity returns null when no installed app handles image capture, and then
        // nothing is launched.
        if (takePictureIntent.resolveActivity(requireActivity().packageManager) != null) {
            imageUri = FileUtils.createResultImageFile(context!!)
            // If no file Uri could be created, the camera is not started.
            if (imageUri != null) {
                // EXTRA_OUTPUT makes the camera app write the full image to imageUri instead of
                // returning a thumbnail in the result.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                startActivityForResult(takePictureIntent, 100)
            }
        }
    }

    override fun showUserSetting(response: UserSettingResponse) {
        // The !! throws a NullPointerException when the response carries no userSetting.
        authService.setUserSetting(response.userSetting!!)
    }

    // 101 opens the image picker, 102 the camera, once every requested permission is granted
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            101 -> {
                // An empty grantResults, as when the request is cancelled, passes this loop and
                // still proceeds to the picker.
                for (permission in grantResults) {
                    if (permission != PackageManager.PERMISSION_GRANTED) {
                        return
                    }
                }
                // ACTION_PICK on external image content, with the type narrowed to image MIME
                // types, lets the user choose one image.
                val intentImage = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                intentImage.type = "image/*"
                startActivityForResult(intentImage, 200)
            }
            102 -> {
                for (permission in grantResults) {
                    if (permission != PackageManager.PERMISSION_GRANTED) {
                        return
                    }
                }
                dispatchCameraIntent()
            }
        }
    }

    override fun injectComponent(component: AppComponent?) {
        component!!.inject(this)
    }
}
