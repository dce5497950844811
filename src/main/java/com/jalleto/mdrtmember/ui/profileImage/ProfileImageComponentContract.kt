package com.jalleto.mdrtmember.ui.profileImage

import com.jalleto.mdrtmember.core.BaseActions
import com.jalleto.mdrtmember.core.BaseViews
import com.jalleto.mdrtmember.ui.authentication.response.UserInfoResponse
import okhttp3.MultipartBody

/**
 * Pairs the picture view with the class that sends its changes.
 */
interface ProfileImageComponentContract {

  /**
   * Implemented by the screen that shows the member's picture; told when the upload or removal
   * has been saved.
   */
  interface Views : BaseViews {
    /**
     * Called on the main thread; the response may be null or hold no user.
     */
    fun profileUpdated(response: UserInfoResponse?)
  }

  /**
   * Implemented by the class that sends the picture changes.
   */
  interface Actions : BaseActions {
    /**
     * The body is the complete multipart part to send.
     */
    fun uploadProfileImage(body: MultipartBody.Part)

    fun removeProfileImage()
  }
}
