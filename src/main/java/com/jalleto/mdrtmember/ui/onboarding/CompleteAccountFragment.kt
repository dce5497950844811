/*
 * Runs the onboarding step where a new member reviews their profile, edits a short bio, sets a
 * profile picture and must accept the terms before going on. A profile is fetched when the view is
 * created; Continue then trims the bio and saves it. A successful profile save asks for fine
 * location, sends the last known location when one is returned, and always records the terms as
 * accepted. Only the settings response notifies the CompleteAccountListener. Picture changes go
 * through a gallery or camera app, then CropToolActivity, and the cropped image is decoded off the
 * main thread before the profile image component shows it.
 */
package com.jalleto.mdrtmember.ui.onboarding

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import butterknife.BindColor
import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.bumptech.glide.Glide
import com.google.android.gms.location.LocationServices
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.fragment.BaseFragment
import com.jalleto.mdrtmember.model.response.BasicResponse
import com.jalleto.mdrtmember.ui.authentication.response.UserInfoResponse
import com.jalleto.mdrtmember.ui.component.AnimatedSpinnerComponent
import com.jalleto.mdrtmember.ui.legal.LegalInfoActivity
import com.jalleto.mdrtmember.ui.location.LocationActions
import com.jalleto.mdrtmember.ui.location.LocationContract
import com.jalleto.mdrtmember.ui.location.model.UpdateUserLocationRequest
import com.jalleto.mdrtmember.ui.profile.ProfileActions
import com.jalleto.mdrtmember.ui.profile.ProfileContract
import com.jalleto.mdrtmember.ui.profile.edit.EditProfileActions
import com.jalleto.mdrtmember.ui.profile.edit.EditProfileContract
import com.jalleto.mdrtmember.ui.profile.model.UserProfile
import com.jalleto.mdrtmember.ui.profile.model.response.ProfileValuesResponse
import com.jalleto.mdrtmember.ui.profile.model.response.UserProfileResponse
import com.jalleto.mdrtmember.ui.profileImage.CropToolActivity
import com.jalleto.mdrtmember.ui.profileImage.ProfileImageComponent
import com.jalleto.mdrtmember.ui.profilev.UpdateUserProfileRequest
import com.jalleto.mdrtmember.ui.settings.SettingsActions
import com.jalleto.mdrtmember.ui.settings.SettingsContract
import com.jalleto.mdrtmember.ui.settings.model.UpdateUserSettingRequest
import com.jalleto.mdrtmember.ui.settings.model.UserSettingResponse
import com.jalleto.mdrtmember.util.DialogUtils
import com.jalleto.mdrtmember.util.FileUtils
import java.util.Locale
import java.util.concurrent.ExecutionException

/**
 * Implements several view contracts so that the settings, location, profile and edit-profile
 * action objects can report back to this one screen.
 */
class CompleteAccountFragment : BaseFragment(), SettingsContract.Views, ProfileImageComponent.ProfileImageComponentListener,
	LocationContract.Views, EditProfileContract.View, ProfileContract.Views {
	
	@BindView(R.id.iv_continue) lateinit var continueBtn: ImageView
	@BindView(R.id.cb_terms_policy) lateinit var termsCheckBox: CheckBox
	@BindView(R.id.tv_terms_policy) lateinit var termsCheckedTextView: TextView
	
	//Views
	
	@BindView(R.id.txt_remaining_bio_chars) lateinit var txtBioRemainingChars: TextView
	@BindView(R.id.txt_biography) lateinit var txtBiography: TextView
	
	@BindView(R.id.parent_scrollview) lateinit var parentScrollView: ScrollView
	
	/**
	 * Handles showing, uploading and removing the picture; it calls back into onUploadImageClicked
	 * through ProfileImageComponentListener.
	 */
	@BindView(R.id.component_profile_image) lateinit var profileImageComponent: ProfileImageComponent
	@BindView(R.id.txt_name) lateinit var nameTextView: TextView
	@BindView(R.id.txt_location) lateinit var locationTextView: TextView
	@BindView(R.id.txt_email) lateinit var emailTextView: TextView
	
	//Animated Spinner
	
	@BindView(R.id.component_spinner_animated) lateinit var animatedSpinnerComponent: AnimatedSpinnerComponent
	
	//for handling API requests
	private var actions: SettingsActions?=null
	private var profileActions: ProfileActions?= null
	private var locationActions: LocationActions? = null
	private var editProfileActions: EditProfileActions? = null
	
	//profile Images
	private var profilePictureBitmap: Bitmap? = null
	/**
	 * Holds the file the camera app writes to, so that the camera result (request 100) can pass
	 * the same Uri on to the crop tool.
	 */
	private var imageUri: Uri? = null
	
	//strings
	
	@BindString(R.string.profile_photo_option_gallery) lateinit var galleryString: String
	@BindString(R.string.profile_photo_option_camera) lateinit var cameraString: String
	
	//colors
	
	@BindColor(R.color.pinkish_grey) @JvmField var colorPinkishGrey: Int = 0
	
	/**
	 * Stays null until showProfile runs, and Continue does nothing while it is null.
	 */
	private var userProfile: UserProfile? = null
	
	//Event Listener
	private var listener: CompleteAccountListener? = null
	
	/**
	 * Used only to format the counter text, for example "12 / 280".
	 */
	private val MAX_BIO_CHARS = 280
	
	/**
	 * Notified once the terms have been saved as accepted, which ends this step.
	 */
	interface CompleteAccountListener {
		fun onTermsAccepted()
	}
	
	fun setListener(listener: CompleteAccountListener?) {
		this.listener = listener
	}
	
	override fun onCreateView(inflater: LayoutInflater,
	                          container: ViewGroup?,
	                          savedInstanceState: Bundle?
	): View? {
		// ButterKnife must bind the views before setupViews or any other code touches the lateinit
		// view fields.
		val v = inflater.inflate(R.layout.fragment_complete_account, container, false)
		ButterKnife.bind(this, v)
		// Each action object is created here with this fragment as its view, so their results
		// arrive through the contract overrides below.
		actions = SettingsActions(this, networkingService)
		
		locationActions = LocationActions(networkingService, this)
		
		editProfileActions = EditProfileActions(requireContext(), this, authService, appSharedPrefs)
		
		profileActions = ProfileActions(networkingService, this, appSharedPrefs)
		// Fetches the profile whose response fills userProfile; Continue has no effect until then.
		profileActions!!.getProfile(authService.user.id)
		
		setupViews()
		return v
	}
	
	@OnClick(R.id.iv_continue)
	fun onContinueClicked() {
		// Trims leading and trailing characters with a code of 32 or less (space and control
		// characters) before saving the bio. For example, " hi " gives bioStart 1 and bioEnd 2, so
		// the saved bio is "hi".
		userProfile?.let {profile ->
			val tempBio = txtBiography.text.toString()
			var bioStart = 0
			var bioEnd = tempBio.length-1
			var foundStart = false
			var foundEnd = false
			// The first phase moves bioStart forward to the first visible character; the second
			// phase moves bioEnd back to the last one. With an empty or all-blank bio, bioStart
			// passes bioEnd and subSequence yields "".
			while (bioEnd >= bioStart && (!foundStart || !foundEnd)) {
				val start = if (foundStart) bioEnd else bioStart
				
				val startChar = tempBio[start]
				val isEmptySpace = startChar.code <= 32
				
				if (!foundStart) {
					if (isEmptySpace) bioStart += 1
					else foundStart = true
				} else {
					if (!isEmptySpace) foundEnd = true
					else bioEnd -= 1
				}
			}
			
			// The bio is stored on the loaded profile, and the request copies it from there.
			profile.personalInfo.bio = tempBio.subSequence(bioStart, bioEnd+1).toString()
			
			val request = UpdateUserProfileRequest()
			request.bio = userProfile!!.personalInfo.bio
			// Its success callback, onUserProfileUpdated, starts the location and terms steps.
			editProfileActions!!.updateUserProfile(request)
			// The spinner keeps running until showUserSetting stops it after the terms are saved.
			animatedSpinnerComponent.toggleAnimation(true)
		}
	}
	
	@OnClick(R.id.txt_mdrt_link)
	fun onMDRTLinkClicked() {
		showLinkWarning(getString(R.string.mdrt_url))
	}
	
	/**
	 * A tap on the checkbox switches the Continue image between its on and off drawables and
	 * enables the button only while the box is checked.
	 */
	@OnClick(R.id.cb_terms_policy)
	fun onTermsChecked() {
		continueBtn.setImageResource(if(termsCheckBox.isChecked) R.drawable.continue_btn else R.drawable.continue_btn_off)
		continueBtn.setEnabled(termsCheckBox.isChecked)
	}
	
	/**
	 * Throws if the component is null.
	 */
	override fun injectComponent(component: AppComponent?) {
		component!!.inject(this)
	}
	
	private fun setupViews() {
		
		val user = authService.user
		// The true flag and this listener let the component start the upload flow through
		// onUploadImageClicked.
		profileImageComponent.initComponent(true, user, networkingService, authService, this)
		
		nameTextView.text = user.getFullNameWithLocalLanguage(requireContext())
		if (user.location != null) locationTextView.text = user.location
		else locationTextView.visibility = View.GONE
		
		if (user.email != null) emailTextView.text = user.email
		else emailTextView.visibility = View.GONE
		
		// Continue starts disabled, so the terms must be accepted first.
		continueBtn.setEnabled(false)
		// This listener only toggles enabled; the image swap happens in onTermsChecked.
		termsCheckBox.setOnCheckedChangeListener { button, b -> continueBtn.setEnabled(b)}
		
		// The text is built as description, terms link, "and" text, policy link; the padding
		// spaces keep the link words apart from the plain text.
		val terms_desc = getString(R.string.ob_terms_policy) + " "
		val terms_desc_2 = " " + getString(R.string.ob_terms_policy_and) + " "
		
		val terms_link = getString(R.string.ob_terms_link)
		val policy_link = getString(R.string.ob_policy_link)
		
		// Each link is a clickable span across its whole text, plus a colour span. It opens
		// LegalInfoActivity with the matching InfoType and a slide-in transition.
		val firstSpannable = SpannableStringBuilder(terms_link)
		firstSpannable.setSpan(object : ClickableSpan() {
			override fun onClick(widget: View) {
				// Show the terms of use
				startActivity(
					LegalInfoActivity.newIntent(
						activity,
						LegalInfoActivity.InfoType.TERMS_OF_USE
					)
				)
				activity!!.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
			}
		}, 0, firstSpannable.length, 0)
		firstSpannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireActivity(), R.color.pale_grey)), 0, firstSpannable.length, 0)
		
		val secondSpannable = SpannableStringBuilder(policy_link)
		secondSpannable.setSpan(object : ClickableSpan() {
			override fun onClick(widget: View) {
				// Show the privacy policy
				startActivity(
					LegalInfoActivity.newIntent(
						activity,
						LegalInfoActivity.InfoType.PRIVACY_POLICY
					)
				)
				activity!!.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
			}
		}, 0, secondSpannable.length, 0)
		secondSpannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireActivity(), R.color.pale_grey)), 0, secondSpannable.length, 0)
		
		// Set link incorporated description in TextView
		val builder = SpannableStringBuilder(terms_desc)
		builder.append(firstSpannable).append(terms_desc_2).append(secondSpannable)
		// Without LinkMovementMethod, taps on the ClickableSpans would not reach their onClick.
		termsCheckedTextView.movementMethod = LinkMovementMethod.getInstance()
		termsCheckedTextView.text = builder
		
		txtBiography.addTextChangedListener(object: TextWatcher {
			override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
			
			override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
				// Shows the current length against the limit and updates on every edit.
				val displayedText = String.format(Locale.getDefault(), "%d / %d", s.length, MAX_BIO_CHARS)
				txtBioRemainingChars.text = displayedText
			}
			
			override fun afterTextChanged(s: Editable) {}
		})
		
		// Hides the soft keyboard when the bio field loses focus.
		txtBiography.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
			if (!hasFocus) hideKeyboard(v)
		}
	}
	
	/**
	 * Handles the permission requests made by this screen: 101 is gallery storage, 102 is camera,
	 * and 104 is location.
	 */
	override fun onRequestPermissionsResult(requestCode: Int,
	                                        permissions: Array<String?>,
	                                        grantResults: IntArray
	) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		when (requestCode) {
			// The picker opens only if every requested permission was granted; otherwise nothing
			// happens.
			101 -> {
				for (granted in grantResults) {
					if (granted != PackageManager.PERMISSION_GRANTED) {
						return
					}
				}
				// Open up gallery image viewer
				val photoPickerIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
				photoPickerIntent.type = "image/*"
				startActivityForResult(photoPickerIntent, 200)
			}
			102 -> {
				for (granted in grantResults) {
					if (granted != PackageManager.PERMISSION_GRANTED) {
						return
					}
				}
				// Start camera intent
				dispatchCameraIntent()
			}
			// Whether location is granted or denied, the terms are still saved as accepted; only a
			// grant also sends a location.
			104 -> {
				if ((grantResults.size > 0) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					sendLocationAndProceed()
					
				} else {
					updateUserSettings(true)
				}
			}
		}
	}
	
	/**
	 * Request codes form a chain: camera (100) or gallery (200) results go to the crop tool (300),
	 * and the crop result becomes the new picture.
	 */
	override fun onActivityResult(requestCode: Int,
	                              resultCode: Int,
	                              data: Intent?
	) {
		// When the crop is cancelled, the user goes back to the source named in EXTRA_ACCESS_TYPE.
		// CAMERA relaunches the camera; any other value, null included, reopens the gallery
		// picker.
		if (resultCode != Activity.RESULT_OK) {
			if (requestCode == 300) {
				val accessPoint = data!!.getSerializableExtra("EXTRA_ACCESS_TYPE") as CropToolActivity.ToolAccessPoint?
				when (accessPoint) {
					CropToolActivity.ToolAccessPoint.CAMERA -> {
						dispatchCameraIntent()
					}
					else -> {
						// Open up gallery image viewer
						val photoPickerIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
						photoPickerIntent.type = "image/*"
						startActivityForResult(photoPickerIntent, 200)
					}
				}
			}
			return
		}
		// The camera app wrote the photo into imageUri, so the crop tool gets that Uri along with
		// read permission on it.
		if (requestCode == 100) {
			val cropIntent = Intent(activity, CropToolActivity::class.java)
			cropIntent.putExtra("EXTRA_PHOTO_DATA", imageUri)
			cropIntent.putExtra("EXTRA_ACCESS_TYPE", CropToolActivity.ToolAccessPoint.CAMERA)
			cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
			startActivityForResult(cropIntent, 300)
		} else if (requestCode == 200) {
			// The gallery picker returns the chosen image's Uri as the result data.
			val selectedImage = data!!.data
			val cropIntent = Intent(activity, CropToolActivity::class.java)
			cropIntent.putExtra("EXTRA_PHOTO_DATA", selectedImage)
			cropIntent.putExtra("EXTRA_ACCESS_TYPE", CropToolActivity.ToolAccessPoint.GALLERY)
			startActivityForResult(cropIntent, 300)
		} else if (requestCode == 300) {
			// Glide's submit().get() blocks, so the decode runs in an AsyncTask. If it is
			// interrupted or fails, profilePictureBitmap keeps its earlier value.
			val resultUri : Uri? = data!!.getParcelableExtra("EXTRA_RESULT_URI")
			@SuppressLint("StaticFieldLeak")
			object : AsyncTask<Void, Void, Void>() {
				override fun doInBackground(vararg params: Void): Void? {
					// convert from URI to bitmap
					try {
						profilePictureBitmap = Glide.with(activity!!)
								.asBitmap()
								.load(resultUri)
								.submit()
								.get()
					} catch (e: InterruptedException) {
						e.printStackTrace()
					} catch (e: ExecutionException) {
						e.printStackTrace()
					}
					return null
				}
				
				// Runs on the main thread and passes both the bitmap and the cropped Uri to the
				// component.
				override fun onPostExecute(aVoid: Void?) {
					profileImageComponent.updateUserProfilePicture(profilePictureBitmap, resultUri)
				}
			}.execute()
		}
	}
	
	/**
	 * Disposes pending requests of every action object. The isInitialized check avoids touching
	 * the lateinit view when binding never happened.
	 */
	override fun onDestroy() {
		super.onDestroy()
		actions?.clearDisposables()
		if (::profileImageComponent.isInitialized) profileImageComponent.clearDisposables()
		locationActions?.clearDisposables()
		profileActions?.clearDisposables()
		editProfileActions?.clearDisposables()
	}
	
	/**
	 * Builds the request from the user's stored settings with acceptedTerms overridden. No request
	 * is sent when the user has no stored setting.
	 */
	private fun updateUserSettings(hasAccpetedTerms: Boolean) {
		val userSetting = authService.user.userSetting
		userSetting?.let { UpdateUserSettingRequest.generateUpdateRequestFromUserSettings(it) }?.let {
			it.acceptedTerms = hasAccpetedTerms
			actions!!.updateUserSetting(it)
		}
	}
	
	/**
	 * Saves the returned setting into authService before the listener moves onboarding on.
	 */
	override fun showUserSetting(userSetting: UserSettingResponse) {
		authService.setUserSetting(userSetting.userSetting!!)
		animatedSpinnerComponent.toggleAnimation(false)
		if (listener != null) {
			listener!!.onTermsAccepted()
		}
	}
	
	/**
	 * Method to simply dispatch the camera intent in order to take a photo
	 */
	private fun dispatchCameraIntent() {
		// Proceeds only if some app can handle image capture and FileUtils returns an output Uri;
		// otherwise nothing is launched.
		val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
		val packageManager = requireActivity().packageManager
		if (cameraIntent.resolveActivity(packageManager) != null) {
			imageUri = FileUtils.createResultImageFile(requireActivity())
			if (imageUri != null) {
				// Below API 21, write and read access to the output Uri is granted explicitly to
				// every package that can take the capture intent.
				if (android.os.Build.VERSION.SDK_INT < 21) {
					val resInfoList = requireActivity().packageManager.queryIntentActivities(cameraIntent, PackageManager.MATCH_DEFAULT_ONLY)
					for (resolveInfo in resInfoList) {
						val packageName = resolveInfo.activityInfo.packageName
						requireActivity().grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
								Intent.FLAG_GRANT_READ_URI_PERMISSION)
					}
				}
				cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
				startActivityForResult(cameraIntent, 100)
			}
		}
	}
	
	/**
	 * Contract callbacks that this screen does not act on are left empty.
	 */
	override fun onLocationUpdated(responseMessage: BasicResponse) {}
	override fun onUnreadNotificationResultReceived(hasUnreadNotifications: Boolean) {}
	
	override fun onUserReceived(user: UserInfoResponse) {}
	
	/**
	 * The dialog is given three actions, gallery, camera and remove, and a flag that is true when
	 * the user has no image info.
	 */
	override fun onUploadImageClicked() {
		DialogUtils.createProfilePictureUpdateDialog(requireActivity(),
				DialogInterface.OnClickListener { di, position ->
					val permissionCheckForExternalStorage = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
					if (permissionCheckForExternalStorage != PackageManager.PERMISSION_GRANTED) {
						requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 101)
					} else {
						// Open up gallery image viewer
						val photoPickerIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
						photoPickerIntent.type = "image/*"
						startActivityForResult(photoPickerIntent, 200)
					}
				},
				DialogInterface.OnClickListener { di, position ->
					val permissionCheckForCamera = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA)
					if (permissionCheckForCamera != PackageManager.PERMISSION_GRANTED) {
						// Only CAMERA is checked, but both CAMERA and WRITE_EXTERNAL_STORAGE are
						// requested; code 102 launches the camera only if both are granted.
						requestPermissions(arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE), 102)
					} else {
						dispatchCameraIntent()
					}
				},
				DialogInterface.OnClickListener { di, position -> profileImageComponent.removeProfilePicture() },
				(authService.user.imageInfo == null)
		)
	}
	
	override fun onImageUpdated() {}
	
	/**
	 * Runs after the bio has been saved and starts the location step, whose outcome always leads
	 * to updateUserSettings(true).
	 */
	override fun onUserProfileUpdated(responseMessage: BasicResponse) {
		// Ask for location permission and send the user's location
		if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 104)
		} else {
			sendLocationAndProceed()
		}
	}
	
	override fun showProfile(profileResponse: UserProfileResponse) {
		userProfile = profileResponse.userProfile
	}
	
	/**
	 * The last-location lookup is asynchronous. When it reports a null location, no location
	 * request is sent.
	 */
	private fun sendLocationAndProceed()  {
		val activity = activity
		if (activity != null) {
			LocationServices.getFusedLocationProviderClient(activity).lastLocation
					.addOnSuccessListener(requireActivity()) { location ->
						if (location != null) {
							val locationRequest = UpdateUserLocationRequest(location.latitude, location.longitude)
							locationActions!!.updateUserLocation(locationRequest)
						}
					}
		}
		// Runs right away without waiting for the location lookup, so the terms are saved even if
		// no location ever arrives.
		updateUserSettings(true)
	}
	
	override fun profileNotFound() {}
	override fun onUserBlockedStatusChanged() {}
	override fun onUserProfileUpdateFailed(responseMessage: BasicResponse) {}
	override fun onProfileValuesLoaded(profileValuesResponse: ProfileValuesResponse) {}
	
	/**
	 * HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
	 */
	protected fun hideKeyboard(view: View) {
		val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
		inputMethodManager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
	}
}
