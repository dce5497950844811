/*
 * Lets the member edit their profile in two ways. Each section row sends the current UserProfile
 * to its edit screen under request code 1015. A profile handed back under result code 1015
 * replaces the stored one, so the next section starts from it. The picture goes from the choice
 * dialog through a permission check, then the gallery or the camera, then the crop tool. The
 * cropped picture is loaded as a bitmap off the main thread and handed to profileImageComponent,
 * whose onImageUpdated then tells the host activity. imageUri carries the camera's output file
 * from dispatchCameraIntent to the camera result.
 */
package com.jalleto.mdrtmember.ui.profile.edit

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.databinding.FragmentEditProfileBinding
import com.jalleto.mdrtmember.fragment.BaseFragment
import com.jalleto.mdrtmember.ui.profile.edit.bio.EditBioActivity
import com.jalleto.mdrtmember.ui.profile.edit.connect.EditProfileConnectActivity
import com.jalleto.mdrtmember.ui.profile.edit.contact.EditContactInfoActivity
import com.jalleto.mdrtmember.ui.profile.edit.personal.EditPersonalInfoActivity
import com.jalleto.mdrtmember.ui.profile.edit.professional.EditProfessionalInfoActivity
import com.jalleto.mdrtmember.ui.profile.model.UserProfile
import com.jalleto.mdrtmember.ui.profileImage.CropToolActivity
import com.jalleto.mdrtmember.ui.profileImage.ProfileImageComponent
import com.jalleto.mdrtmember.util.Constants
import com.jalleto.mdrtmember.util.DialogUtils
import com.jalleto.mdrtmember.util.FileUtils

/**
 * The edit-profile menu: the member's picture, which can be changed here, and one row per profile
 * section, each opening that section's edit screen with the profile it was given.
 */
class EditProfileFragment : BaseFragment(), ProfileImageComponent.ProfileImageComponentListener {

  /**
   * Told when the member's picture has changed, so the host can refresh the avatars it shows.
   */
  interface EditProfileImageListener {
    fun onProfileImageUpdated()
  }

  private lateinit var binding: FragmentEditProfileBinding
  private lateinit var userProfile: UserProfile
  /**
   * Set just before the camera starts and read when REQUEST_CAMERA returns.
   */
  private var imageUri: Uri? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Set by action_edit_profile; the fragment cannot open without it.
    userProfile = requireArguments().getSerializable("userProfile") as UserProfile
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentEditProfileBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // This fragment is the component's listener, so the upload clicks and image updates come back
    // to the two methods below.
    binding.profileImageComponent.initComponent(true, authService.user, networkingService, authService, this)

    // Going back is a pop of the navigation stack, which returns to the profile.
    binding.backArrowImage.setOnClickListener { findNavController().popBackStack() }
    binding.bioContainer.setOnClickListener { openSection(EditBioActivity::class.java) }
    binding.contactInfoContainer.setOnClickListener { openSection(EditContactInfoActivity::class.java) }
    binding.personalInfoContainer.setOnClickListener { openSection(EditPersonalInfoActivity::class.java) }
    binding.professionalBackgroundContainer.setOnClickListener {
      openSection(EditProfessionalInfoActivity::class.java)
    }
    binding.connectContainer.setOnClickListener { openSection(EditProfileConnectActivity::class.java) }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The component's pending calls are dropped together with the view.
    binding.profileImageComponent.clearDisposables()
  }

  override fun injectComponent(component: AppComponent?) {
    component?.inject(this)
  }

  private fun openSection(activityClass: Class<out Activity>) {
    // Every section receives the profile as it stands now, including edits handed back by earlier
    // sections.
    val intent = Intent(requireContext(), activityClass)
    intent.putExtra(Constants.USER_PROFILE_EXTRA, userProfile)
    startActivityForResult(intent, 1015)
  }

  override fun onUploadImageClicked() {
    // The dialog gets three callbacks (gallery, camera, remove) and whether the signed-in user has
    // no imageInfo.
    DialogUtils.createProfilePictureUpdateDialog(requireContext(),
      { _, _ ->
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED) {
          // The permission answer reaches onRequestPermissionsResult, which opens the gallery if
          // the permission was granted.
          requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), REQUEST_GALLERY_PERMISSION)
        } else {
          openGallery()
        }
      },
      { _, _ ->
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED) {
          // Only CAMERA is checked, but both permissions are requested. The camera opens only when
          // every permission in the answer is granted.
          requestPermissions(
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE),
            REQUEST_CAMERA_PERMISSION
          )
        } else {
          dispatchCameraIntent()
        }
      },
      { _, _ -> binding.profileImageComponent.removeProfilePicture() },
      authService.user.imageInfo == null
    )
  }

  override fun onImageUpdated() {
    (activity as? EditProfileImageListener)?.onProfileImageUpdated()
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Any denied permission stops silently.
    if (grantResults.isEmpty() || grantResults.any { it != PackageManager.PERMISSION_GRANTED }) return
    // Each permission code leads to the action that was waiting for it.
    when (requestCode) {
      REQUEST_GALLERY_PERMISSION -> openGallery()
      REQUEST_CAMERA_PERMISSION -> dispatchCameraIntent()
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // A section hands back the profile it saved under result code 1015; the next section opened starts from it.
    if (requestCode == 1015 && resultCode == 1015) (data?.getSerializableExtra(Constants.USER_PROFILE_EXTRA) as? UserProfile)?.let { userProfile = it }
    // RESULT_OK is -1, so the section results under code 1015 stop here. Only picker, camera and
    // crop results go further.
    if (resultCode != Activity.RESULT_OK) return
    when (requestCode) {
      // The camera wrote the photo to imageUri; the returned data carries nothing.
      REQUEST_CAMERA -> openCropTool(imageUri, CropToolActivity.ToolAccessPoint.CAMERA)
      // A missing data intent sends a null URI to the crop tool.
      REQUEST_GALLERY -> openCropTool(data?.data, CropToolActivity.ToolAccessPoint.GALLERY)
      REQUEST_CROP -> {
        // The crop tool returns its output under EXTRA_RESULT_URI.
        val resultUri: Uri? = data?.getParcelableExtra("EXTRA_RESULT_URI")
        // Glide's submit().get() blocks, so the bitmap is loaded off the main thread. A failed
        // load passes null on, which changes nothing.
        @SuppressLint("StaticFieldLeak")
        object : AsyncTask<Void, Void, Bitmap?>() {
          override fun doInBackground(vararg params: Void): Bitmap? {
            return try {
              Glide.with(this@EditProfileFragment).asBitmap().load(resultUri).submit().get()
            } catch (e: Exception) {
              null
            }
          }

          override fun onPostExecute(bitmap: Bitmap?) {
            // The view may be gone by the time the load finishes; then the binding no longer
            // belongs to a live view.
            if (view == null) return
            binding.profileImageComponent.updateUserProfilePicture(bitmap, resultUri)
          }
        }.execute()
      }
    }
  }

  private fun openGallery() {
    // ACTION_PICK on the external images collection, limited to image types.
    val photoPickerIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
    photoPickerIntent.type = "image/*"
    startActivityForResult(photoPickerIntent, REQUEST_GALLERY)
  }

  private fun openCropTool(photoUri: Uri?, accessPoint: CropToolActivity.ToolAccessPoint) {
    val cropIntent = Intent(requireContext(), CropToolActivity::class.java)
    cropIntent.putExtra("EXTRA_PHOTO_DATA", photoUri)
    cropIntent.putExtra("EXTRA_ACCESS_TYPE", accessPoint)
    // Lets the crop tool read a content URI that this app was granted.
    cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    startActivityForResult(cropIntent, REQUEST_CROP)
  }

  private fun dispatchCameraIntent() {
    val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    // Without an app to take the picture, the tap does nothing.
    if (cameraIntent.resolveActivity(requireActivity().packageManager) == null) return
    // If no file can be made, the method returns before assigning, so imageUri keeps its earlier
    // value.
    imageUri = FileUtils.createResultImageFile(requireContext()) ?: return
    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
    // The camera app needs write access to fill the file and read access to the URI.
    cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
    startActivityForResult(cameraIntent, REQUEST_CAMERA)
  }

  companion object {
    // The same request codes as the other picture screens.
    private const val REQUEST_CAMERA = 100
    private const val REQUEST_GALLERY = 200
    private const val REQUEST_CROP = 300
    /**
     * The permission codes arrive through onRequestPermissionsResult and the other three through
     * onActivityResult, so the two sets never meet.
     */
    private const val REQUEST_GALLERY_PERMISSION = 101
    private const val REQUEST_CAMERA_PERMISSION = 102
  }
}
