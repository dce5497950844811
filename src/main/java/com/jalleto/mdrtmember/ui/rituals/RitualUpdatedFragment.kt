/*
 * Shows a closing congratulations screen whose title, top icon, subheader and button label come
 * from the fragment arguments. It reads them under the same keys that RitualUpdatedFragmentArgs
 * writes. The binding is inflated in onCreateView and filled in onViewCreated, so it must not be
 * used earlier. Both the back button and the finish button end the hosting activity with a slide
 * transition instead of popping the fragment.
 */
package com.jalleto.mdrtmember.ui.rituals

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.databinding.FragmentRitualUpdatedBinding
import com.jalleto.mdrtmember.fragment.BaseFragment

private const val ARG_TITLE = "title"
private const val ARG_SUBHEADER = "subheader"
private const val ARG_BUTTON_LABEL = "buttonLabel"
private const val ARG_CONGRATS_IMAGE = "congratsImage"

class RitualUpdatedFragment : BaseFragment() {
    private lateinit var binding: FragmentRitualUpdatedBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRitualUpdatedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment is the lifecycle owner, so this callback is dropped when the fragment is
        // destroyed. It is enabled from the start and replaces the default back handling.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                closeScreen()
            }
        })
    }

    override fun injectComponent(component: AppComponent?) {
        component?.inject(this as BaseFragment)
    }

    override fun onResume() {
        super.onResume()
        setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.marine_blue))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPageInfo()
        setupFinishButton()
    }

    private fun setupPageInfo() {
        binding.title.text = arguments?.getString(ARG_TITLE)
        // The icon goes in the top slot. If the image key is absent, or there are no arguments at
        // all, ic_celebration is used.
        binding.title.setCompoundDrawablesRelativeWithIntrinsicBounds(0, arguments?.getInt(ARG_CONGRATS_IMAGE, R.drawable.ic_celebration) ?: R.drawable.ic_celebration, 0, 0)
        binding.subheader.text = arguments?.getString(ARG_SUBHEADER)
        binding.finishButton.text = arguments?.getString(ARG_BUTTON_LABEL)
    }

    private fun setupFinishButton() {
        binding.finishButton.setOnClickListener {
            closeScreen()
        }
    }

    private fun closeScreen() {
        requireActivity().finish()
        // This is called right after finish so the exit uses these slide animations instead of the
        // default ones.
        requireActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }
}
