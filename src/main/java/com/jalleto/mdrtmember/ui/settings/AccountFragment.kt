/*
 * Shows the signed-in user's account screen: name, location and email, a biometric sign-in switch,
 * a back arrow and a sign-out button. onViewCreated wires each part in turn from the inherited
 * authService, and the switch and sign-out handlers also report events through the inherited
 * firebaseAnalytics. The binding is created in onCreateView and must exist before any setup step
 * runs.
 */
package com.jalleto.mdrtmember.ui.settings

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricManager
import androidx.navigation.fragment.findNavController
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.databinding.FragmentAccountBinding
import com.jalleto.mdrtmember.fragment.BaseFragment
import com.jalleto.mdrtmember.ui.authentication.AuthenticationActivity
import com.jalleto.mdrtmember.util.MDRTAnalytics

class AccountFragment : BaseFragment() {
    private lateinit var binding: FragmentAccountBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUserInfo()
        setupBiometrics()
        setupBackButton()
        setupSignoutButton()
    }

    override fun onResume() {
        super.onResume()
        // Applied on every resume, so the white status bar comes back after returning from a
        // screen that changed it.
        setStatusBarColor(Color.WHITE)
    }

    private fun setupUserInfo() {
        val user = authService.user
        binding.userName.text = user.getFullNameWithLocalLanguage(requireContext())
        binding.userLocation.text = user.location
        binding.userEmail.text = user.email
    }

    private fun setupBiometrics() {
        // When the device cannot authenticate biometrically, the sign-in text and switch container
        // are hidden, though the switch listener below is still attached.
        if (BiometricManager.from(requireContext()).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS) {
            if (authService.biometricUserExists()) {
                // The switch is on only when the stored biometric user has the same apiKey as the
                // current user. It is set before the listener is attached, so this initial state
                // neither stores nor clears anything.
                binding.switchFingerprint.isChecked =
                    authService.user.apiKey == authService.biometricUser?.apiKey
            }
        } else {
            binding.signInText.visibility = View.GONE
            binding.biometricsContainer.visibility = View.GONE
        }

        // Turning the switch on stores the current user as the biometric user and turning it off
        // clears it; the new state is logged as the string "true" or "false".
        binding.switchFingerprint.setOnCheckedChangeListener { _, checked ->
            val bundle = Bundle().apply {
                putSerializable(MDRTAnalytics.SCREEN_NAME, MDRTAnalytics.Screen.screenNameSettings)
            }
            if (checked) {
                bundle.putSerializable(MDRTAnalytics.STATE, "true")

                authService.storeBiometricUser(authService.user)
            } else {
                bundle.putSerializable(MDRTAnalytics.STATE, "false")

                authService.clearBiometricUser()
            }
            firebaseAnalytics.logEvent("settings_biometrics", bundle)
        }
    }

    private fun setupBackButton() {
        binding.backArrowImage.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun setupSignoutButton() {
        binding.signoutButton.setOnClickListener {
            firebaseAnalytics.logEvent("sign_out", null)
            firebaseAnalytics.setUserProperty("is_logged_in", false.toString())

            authService.logoutUser()
            val intent = Intent(context, AuthenticationActivity::class.java)
            // CLEAR_TASK with NEW_TASK replaces the whole task with the authentication screen, so
            // Back cannot return to signed-in screens after logout.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }

    override fun injectComponent(component: AppComponent?) {
        // The cast makes the call resolve against the BaseFragment type; a null component skips
        // injection.
        component?.inject(this as BaseFragment)
    }
}
