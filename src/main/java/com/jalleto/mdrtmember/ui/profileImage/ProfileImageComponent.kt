package com.jalleto.mdrtmember.ui.profileImage

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.jalleto.mdrtmember.auth.AuthService
import com.jalleto.mdrtmember.databinding.ComponentProfileImageBinding
import com.jalleto.mdrtmember.model.User
import com.jalleto.mdrtmember.networking.NetworkingService
import com.jalleto.mdrtmember.ui.authentication.response.UserInfoResponse
import com.jalleto.mdrtmember.util.FileUtils
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The member's round picture, with an upload badge when it may be edited. Tapping it in edit mode
 * asks the listener to offer the picture sources; a picked picture is shown at once and uploaded,
 * and the listener hears back once the server has the new picture.
 */
class ProfileImageComponent : RelativeLayout, ProfileImageComponentContract.Views {

  /**
   * Attaching to this layout makes the inflated views its children, and every constructor runs
   * this.
   */
  private val binding: ComponentProfileImageBinding =
      ComponentProfileImageBinding.inflate(LayoutInflater.from(context), this, true)

  private var actions: ProfileImageComponentContract.Actions? = null
  private var authService: AuthService? = null
  private var listener: ProfileImageComponentListener? = null
  private var user: User? = null

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
      context, attrs, defStyleAttr
  )

  /**
   * Must be called before the picture can be changed; until then the component only draws.
   */
  fun initComponent(
    editable: Boolean,
    user: User,
    networkingService: NetworkingService,
    authService: AuthService,
    listener: ProfileImageComponentListener?
  ) {
    this.user = user
    this.authService = authService
    this.listener = listener
    actions = ProfileImageComponentActions(this, networkingService)

    binding.rvUploadImageContainer.visibility = if (editable) View.VISIBLE else View.GONE
    if (editable) {
      // The listener is read at tap time, so a later initComponent's listener is the one used.
      binding.flAvatarHolder.setOnClickListener { this.listener?.onUploadImageClicked() }
    } else {
      binding.flAvatarHolder.setOnClickListener(null)
      // setOnClickListener makes a view clickable even when given null, so clickable is reset
      // after it.
      binding.flAvatarHolder.isClickable = false
    }
    showUserImage(user)
  }

  /**
   * Shows the cropped picture right away and uploads it as the member's new picture. A null
   * bitmap (the picture could not be loaded) changes nothing.
   */
  fun updateUserProfilePicture(bitmap: Bitmap?, uri: Uri?) {
    if (bitmap == null) return
    binding.civUserAvatar.setImageBitmap(bitmap)
    // If no file can be written, the new picture is shown but nothing is uploaded and no loading
    // dialog appears.
    val imageFile = FileUtils.createProfileImageFile(bitmap) ?: return
    val requestFile = RequestBody.create(MediaType.parse("image/jpeg"), imageFile)
    // The picture is sent as the multipart form field user[image].
    val body = MultipartBody.Part.createFormData("user[image]", imageFile.name, requestFile)
    // Before initComponent there are no actions, so nothing is sent.
    actions?.uploadProfileImage(body)
  }

  fun removeProfilePicture() {
    actions?.removeProfileImage()
  }

  fun clearDisposables() {
    actions?.clearDisposables()
  }

  override fun profileUpdated(response: UserInfoResponse?) {
    val updatedUser = response?.user
    // A response without a user leaves the stored user and picture as they were, but the listener
    // still hears back.
    if (updatedUser != null) {
      // The stored user info is updated before the picture is redrawn from it.
      authService?.updateUserInfo(updatedUser)
      user = updatedUser
      showUserImage(updatedUser)
    }
    listener?.onImageUpdated()
  }

  /**
   * A member without a picture (e.g. after removing it) shows an empty circle.
   */
  private fun showUserImage(user: User) {
    val imageUrl = user.imageInfo?.mobileSmallUrl
    if (imageUrl.isNullOrEmpty()) {
      // Clearing cancels any pending load and removes the earlier picture from the circle.
      Glide.with(this).clear(binding.civUserAvatar)
    } else {
      Glide.with(this).load(imageUrl).into(binding.civUserAvatar)
    }
  }

  interface ProfileImageComponentListener {
    fun onUploadImageClicked()

    fun onImageUpdated()
  }
}
