/*
 * Shows a bottom sheet with three profile actions: copy link, report and block. Each tap is
 * forwarded to a ProfileOptionsListener, and then the sheet closes. The layout is inflated in
 * onCreateView, and the click handlers are attached in onViewCreated, once the view exists.
 * Setting blockedText changes the block label only while a view is attached.
 */
package com.jalleto.mdrtmember.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import carbon.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalleto.mdrtmember.R

/**
 * The listener is passed through the constructor, so a sheet that the system recreates with its
 * no-arg constructor has none and closes.
 */
class ProfileOptionsBottomSheet(
    val listener: ProfileOptionsListener? = null
) : BottomSheetDialogFragment() {

    interface ProfileOptionsListener {
        fun onCopyLinkToProfile()
        fun onReportProfile()
        fun onBlockProfile()
    }

    // Only updates the label on the current view; the stored value is not changed.
    var blockedText: String = ""
        set(value) {
            setBlockText(value)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before any view is created, so a sheet without a listener is dismissed
        // before its options are set up.
        if (listener == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottomsheet_profile_options, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupOptions()
    }

    private fun setBlockText(blockedText: String) {
        // This does nothing when the view has not yet been created or has already been destroyed,
        // because view is then null.
        view?.findViewById<TextView>(R.id.action_block_profile)?.text = blockedText
    }

    private fun setupOptions() {
        // Each handler calls the listener first and then dismisses, so the listener runs before
        // the sheet starts closing. The !! requires the inflated layout to contain all three ids.
        view?.findViewById<TextView>(R.id.action_copy_link_to_profile)!!.setOnClickListener {
            listener?.onCopyLinkToProfile()
            dismiss()
        }
        view?.findViewById<TextView>(R.id.action_report_profile)!!.setOnClickListener {
            listener?.onReportProfile()
            dismiss()
        }
        view?.findViewById<TextView>(R.id.action_block_profile)!!.setOnClickListener {
            listener?.onBlockProfile()
            dismiss()
        }
    }

    companion object {
        const val TAG = "ProfileOptionsBottomSheet"
    }
}
