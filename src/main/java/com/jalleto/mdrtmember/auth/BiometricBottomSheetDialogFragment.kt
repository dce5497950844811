/*
 * Bottom sheet that asks whether to turn on fingerprint login and reports the switch's state once
 * the user presses submit. Whoever shows the sheet assigns listener before the click. The layout
 * is inflated in onCreateView. onViewCreated then wires the button, because the views only exist
 * from that point.
 */
package com.jalleto.mdrtmember.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Switch
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalleto.mdrtmember.R

class BiometricBottomSheetDialogFragment : BottomSheetDialogFragment() {

    var listener: BiometricBottomSheetDialogListener? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_dialog_biometric_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSubmitButton()
    }

    /**
     * The switch is read when the click happens, not at setup, so the listener gets the final
     * toggle state. If listener is null, the choice is dropped but the sheet still closes.
     * Dismissing after the callback lets the listener act while the fragment is still attached.
     */
    fun setupSubmitButton() {
        (view?.findViewById<Button>(R.id.submitButton) as Button).setOnClickListener {
            listener?.onSubmitted((view?.findViewById<Switch>(R.id.enabledFingerprintSwitch) as Switch).isChecked)
            this.dismiss()
        }
    }

    interface BiometricBottomSheetDialogListener {
        fun onSubmitted(biometricsEnabled: Boolean)
    }

    companion object {
        const val TAG = "BiometricBottomSheetDialogFragment"
    }

}
