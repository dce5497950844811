/*
 * Profile photo card that inflates its layout into itself and passes avatar and upload-button taps
 * to a host-set Listener; setPhoto shows a picked image and enables upload.
 */
package com.jalleto.mdrtmember.ui.profile.views

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import carbon.widget.ConstraintLayout
import com.jalleto.mdrtmember.R
import kotlinx.android.synthetic.main.update_profile_photo_card.view.*

class UpdateProfilePhotoCard @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null) : ConstraintLayout(context, attributeSet) {

    init {
        inflate(context, R.layout.update_profile_photo_card, this)
        initViews()
    }

    var listener: Listener? = null

    private fun initViews() {
        // The listener is read at tap time, so one set after construction still gets taps.
        avatarContainer.setOnClickListener {
            listener?.onChangePhotoClicked()
        }
        updateProfilePhotoButton.setOnClickListener {
            listener?.onUploadPhotoClicked()
        }
    }

    fun setPhoto(uri: Uri?) {
        // A null uri changes nothing, and nothing here disables the upload button again.
        uri?.let {
            avatar.setImageURI(it)
            updateProfilePhotoButton.isEnabled = true
        }
    }

    interface Listener {
        fun onChangePhotoClicked()
        fun onUploadPhotoClicked()
    }
}
