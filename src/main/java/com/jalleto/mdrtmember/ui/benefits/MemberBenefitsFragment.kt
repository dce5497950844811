/*
 * Shows the member benefits screen: it inflates its view binding, then sets up the toolbar once
 * the view exists, giving it a fixed title and a back button that pops the navigation back stack.
 */
package com.jalleto.mdrtmember.ui.benefits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.databinding.FragmentMemberBenefitsBinding
import com.jalleto.mdrtmember.fragment.BaseFragment

class MemberBenefitsFragment : BaseFragment() {

    private lateinit var binding: FragmentMemberBenefitsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container itself.
        binding = FragmentMemberBenefitsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
    }

    private fun setupToolbar() {
        binding.toolbar.toolbarBackButton.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.toolbar.toolbarTitle.text = getString(R.string.menu_benefits)
    }

    override fun injectComponent(component: AppComponent?) {
        // With a null component no injection happens.
        component?.inject(this)
    }
}
