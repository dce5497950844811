/*
 * Shows the not-supported screen as a fragment, with an update button that opens the app store
 * through AppStoreUtil.
 */
package com.jalleto.mdrtmember.ui.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.databinding.FragmentAppNotSupportedBinding
import com.jalleto.mdrtmember.util.AppStoreUtil

class AppNotSupportedFragment : Fragment(R.layout.fragment_app_not_supported) {

    /**
     * Set in onCreateView, so it is only ready from that point on and onViewCreated can rely on
     * it.
     */
    private lateinit var binding: FragmentAppNotSupportedBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAppNotSupportedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireContext is safe here because the fragment is attached while its view is being
        // created.
        binding.updateButton.setOnClickListener { AppStoreUtil.openAppStore(requireContext()) }
    }
}
