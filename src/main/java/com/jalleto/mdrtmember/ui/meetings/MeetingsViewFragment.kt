/*
 * Shows one meeting's page in a WebView under a toolbar with the meeting title and a back arrow.
 * The meeting id and title arrive as navigation arguments. onCreate obtains the ViewModel,
 * onCreateView inflates the binding, and onViewCreated then sets up the WebView and toolbar, which
 * both need that binding. The WebView loads each URL the ViewModel's LiveData emits for the
 * meeting id, so the page appears only once that request answers.
 */
package com.jalleto.mdrtmember.ui.meetings

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.databinding.FragmentMeetingsViewBinding
import com.jalleto.mdrtmember.fragment.BaseFragment

class MeetingsViewFragment : BaseFragment() {
    /**
     * Set in onCreateView; reading it earlier throws.
     */
    private lateinit var binding: FragmentMeetingsViewBinding
    private lateinit var viewModel: MeetingsViewModel
    /**
     * Read lazily from the fragment's arguments bundle on first access, through
     * MeetingsViewFragmentArgs.fromBundle.
     */
    private val args: MeetingsViewFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(MeetingsViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMeetingsViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWebView()
        setupToolbar()
    }

    /**
     * When the component is null, nothing is injected.
     */
    override fun injectComponent(component: AppComponent?) {
        component?.inject(this)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // A failed main-frame load swaps the page for the meetings home page; failed subresources
        // leave the page as it is.
        val webViewClient = object : WebViewClient() {
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                //Fall back to the meeting home page when loading fails
                if (request?.isForMainFrame != true) return
                // If the home page itself fails, reloading it would fail again and re-enter this
                // method, so that case stops here.
                if (request?.url?.toString() == "https://meetings.example/") return
                binding.meetingWebView.loadUrl("https://meetings.example/")
            }
        }
        binding.meetingWebView.webViewClient = webViewClient
        // The SuppressLint on this method silences the lint warning for this line.
        binding.meetingWebView.settings.javaScriptEnabled = true
        // Colour 0 is fully transparent, so the layout's background shows through the WebView.
        binding.meetingWebView.setBackgroundColor(0)
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so no load
        // reaches a stale binding. Each emitted URL starts a new load.
        viewModel.getMeetingUrl(args.meetingId, networkingService).observe(viewLifecycleOwner, {
            binding.meetingWebView.loadUrl(it) })

    }

    private fun setupToolbar() {
        binding.backArrowImage.setOnClickListener {
            // Returns to the previous destination by popping this one.
            findNavController().popBackStack()
        }

        binding.toolbarTitleText.text = args.meetingTitle
    }
}
