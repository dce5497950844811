/*
 * Shows a screen with a button that opens the system settings page for this app's details and a
 * back arrow that leaves the screen. The view binding is inflated in onCreateView and the click
 * handlers are attached in onViewCreated, so the binding exists before any handler uses it.
 */
package com.jalleto.mdrtmember.ui.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.databinding.FragmentNotificationPermissionBinding
import com.jalleto.mdrtmember.fragment.BaseFragment

class NotificationPermissionFragment : BaseFragment() {

    private lateinit var binding: FragmentNotificationPermissionBinding

    /**
     * With a null component nothing is injected.
     */
    override fun injectComponent(component: AppComponent?) {
        component?.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment adds the returned view itself.
        binding = FragmentNotificationPermissionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupControlListeners()
    }

    private fun setupControlListeners() {
        binding.openSettingsButton.setOnClickListener {
            val intent = Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // The "package" scheme with this app's package name tells the settings page which
                // app to show.
                data = Uri.fromParts("package", activity?.packageName, null)
            }
            // context?. means a tap after the fragment is detached starts nothing.
            context?.startActivity(intent)
        }

        binding.backArrowImage.setOnClickListener {
            // Returns to the previous destination on the navigation back stack.
            findNavController().popBackStack()
        }
    }

}
