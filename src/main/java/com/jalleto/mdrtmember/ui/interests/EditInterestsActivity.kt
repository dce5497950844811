/*
 * Lets the user pick followed topics from a wrapping grid of checkable chips and save them, in a
 * mode taken from the launching intent. showInterests seeds selectedTopics with already followed
 * ids and builds the chips, whose taps add or remove ids, and saving sends that list. In
 * onboarding mode a successful save, or skip, marks interests as onboarded through SettingsActions
 * and leaves from showUserSetting; other modes post a sticky InterestsUpdatedEvent and go back.
 */
package com.jalleto.mdrtmember.ui.interests

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.core.content.ContextCompat
import com.google.android.flexbox.FlexboxLayout
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.activity.BaseActivity
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.databinding.ActivityEditInterestsBinding
import com.jalleto.mdrtmember.event.InterestsUpdatedEvent
import com.jalleto.mdrtmember.model.Topic
import com.jalleto.mdrtmember.ui.home.HomeActivity
import com.jalleto.mdrtmember.ui.settings.SettingsActions
import com.jalleto.mdrtmember.ui.settings.SettingsContract
import com.jalleto.mdrtmember.ui.settings.model.UpdateUserSettingRequest
import com.jalleto.mdrtmember.ui.settings.model.UserSettingResponse
import java.io.Serializable
import org.greenrobot.eventbus.EventBus

class EditInterestsActivity : BaseActivity(), EditInterestsContract.Views, SettingsContract.Views {
	private lateinit var binding: ActivityEditInterestsBinding
	private var actions: EditInterestsActions? = null
	private var settingsActions: SettingsActions? = null
	/**
	 * Ids sent on save, seeded from the server's followed flags and then kept in step with chip
	 * taps.
	 */
	private var selectedTopics: UpdateTopicsRequest = UpdateTopicsRequest()
	/**
	 * Stays SETTINGS when the activity is started without extras.
	 */
	private var editType: EditType = EditType.SETTINGS
	/**
	 * Filled only in onboarding mode, with the chips to fade in.
	 */
	private var topicViewList: ArrayList<CheckedTextView> = ArrayList()

	/**
	 * Serializable so newIntent can put it into the intent as an extra.
	 */
	enum class EditType : Serializable {
		ONBOARDING, SETTINGS, OVERLAY
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityEditInterestsBinding.inflate(layoutInflater)
		setContentView(binding.root)

		setStatusBarColor(Color.WHITE)

		if (intent.extras != null) {
			editType = intent.extras?.get(EXTRA_EDIT_TYPE) as EditType
		}

		setupUI()
		setupOnClickListeners()
		actions = EditInterestsActions(networkingService, this)
		actions?.getInterests()
		settingsActions = SettingsActions(this, networkingService)
	}

	override fun onDestroy() {
		super.onDestroy()
		actions?.clearDisposables()
		settingsActions?.clearDisposables()
	}

	override fun injectComponent(component: AppComponent?) {
		component?.inject(this)
	}

	/**
	 * Each mode leaves with its own transition; onboarding does not return to the previous screen
	 * but starts home and finishes, and finishing onboarding through showUserSetting also ends
	 * here.
	 */
	override fun onBackPressed() {
		when (editType) {
			EditType.ONBOARDING -> {
				startActivity(HomeActivity.newIntent(this, true))
				finish()
				overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom)
			}
			EditType.OVERLAY -> {
				super.onBackPressed()
				overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom)
			}
			EditType.SETTINGS -> {
				super.onBackPressed()
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
			}
		}
	}

	private fun setupUI() {
		when (editType) {
			EditType.ONBOARDING -> {
				binding.apply {
					backArrowImage.visibility = View.GONE
					tvSkip.visibility = View.VISIBLE
				}
			}
			EditType.OVERLAY -> {
				binding.apply {
					backArrowImage.setImageResource(R.drawable.back_black)
					backArrowImage.visibility = View.VISIBLE
					tvSkip.visibility = View.GONE
				}
			}
			EditType.SETTINGS -> {
				binding.apply {
					backArrowImage.setImageResource(R.drawable.back_black)
					backArrowImage.visibility = View.VISIBLE
					tvSkip.visibility = View.GONE
				}
			}
		}
	}

	private fun setupOnClickListeners() {
		binding.apply {
			backArrowImage.setOnClickListener {
				onBackPressed()
			}

			// During onboarding, skipping still records that interests were onboarded, without
			// saving any topics.
			tvSkip.setOnClickListener {
				if (editType == EditType.ONBOARDING) {
					updateUserSettings()
				} else {
					onBackPressed()
				}
			}

			// Sends the whole current selection, not just the changes.
			saveButton.setOnClickListener {
				if (editType == EditType.ONBOARDING) {
					firebaseAnalytics.logEvent("onboard_topic_follow", null)
				}
				actions?.updateInterests(selectedTopics)
			}
		}
	}

	private fun setupFlexBox(topics: ArrayList<Topic>) {
		// 12dp turned into pixels for the screen density, e.g. 24px at density 2.
		val horizontalSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics).toInt()
		val verticalSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics).toInt()
		val lp = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

		lp.setMargins(0, 0, horizontalSpacing, verticalSpacing)

		for (topic in topics) {
			// Inflated without a parent, so the layout params are set by hand below.
			val checkedTextView = LayoutInflater.from(this).inflate(R.layout.flexbox_topic_checkable, null, false) as CheckedTextView
			checkedTextView.text = topic.name

			checkedTextView.isChecked = topic.isFollowing
			checkedTextView.setTextColor(ContextCompat.getColor(this, if (topic.isFollowing) android.R.color.white else android.R.color.black))

			checkedTextView.setOnClickListener {
				// The listener flips the checked state itself and mirrors it into selectedTopics
				// and the text colour.
				checkedTextView.isChecked = !checkedTextView.isChecked
				if (checkedTextView.isChecked) {
					selectedTopics.add(topic.id)
					checkedTextView.setTextColor(ContextCompat.getColor(this, android.R.color.white))
				} else {
					selectedTopics.remove(topic.id)
					checkedTextView.setTextColor(ContextCompat.getColor(this, android.R.color.black))
				}
			}
			checkedTextView.layoutParams = lp

			// Onboarding chips start transparent and 20px low, to be animated in once all are
			// added.
			if (editType == EditType.ONBOARDING) {
				checkedTextView.alpha = 0f
				checkedTextView.translationY = 20f
				topicViewList.add(checkedTextView)
			}
			binding.flexboxTopcis.addView(checkedTextView)
		}

		if (editType == EditType.ONBOARDING) {
			animateTopicViews()
		}
	}

	private fun animateTopicViews() {
		var delay: Long = 0
		// Each chip's fade and rise starts 50ms after the previous one: delays run 0, 50, 100 and
		// so on.
		topicViewList.forEach {
			it.animate().startDelay = delay
			it.animate().alpha(1f).translationY(0f)
			delay += 50
		}
	}

	/**
	 * Copies the stored user setting with hasOnboardedInterests set; if the user has no setting,
	 * nothing is sent and the screen stays open.
	 */
	private fun updateUserSettings() {
		val updateUserSettingRequest = authService.user.userSetting?.let { UpdateUserSettingRequest.generateUpdateRequestFromUserSettings(it) }

		updateUserSettingRequest?.isHasOnboardedInterests = true
		updateUserSettingRequest?.let { settingsActions?.updateUserSetting(it) }
	}

	override fun showInterests(response: TopicsResponse) {
		// Nothing is built when the response carries no topics list.
		response.topics?.run {
			forEach {
				if (it.isFollowing) {
					selectedTopics.add(it.id)
				}
			}
			setupFlexBox(this)
		}
	}

	override fun showUserSetting(response: UserSettingResponse) {
		// Stores the returned setting in authService before leaving.
		authService.setUserSetting(response.userSetting!!)
		onBackPressed()
	}

	override fun onInterestsUpdated() {
		// Onboarding chains the settings update and leaves from showUserSetting; other modes
		// report RESULT_OK and a sticky event, which stays posted for subscribers registering
		// later.
		if (editType == EditType.ONBOARDING) {
			updateUserSettings()
		} else {
			setResult(RESULT_OK)
			EventBus.getDefault().postSticky(InterestsUpdatedEvent())
			onBackPressed()
		}
	}

	override fun toggleLoadingDialog(show: Boolean) {
		binding.componentAnimatedSpinner.toggleAnimation(show)
	}

	companion object {
		const val EXTRA_EDIT_TYPE = "EXTRA_EDIT_TYPE"

		/**
		 * Pairs with onCreate, which reads the mode back under EXTRA_EDIT_TYPE.
		 */
		fun newIntent(context: Context, editType: EditType): Intent {
			val intent = Intent(context, EditInterestsActivity::class.java)
			intent.putExtra(EXTRA_EDIT_TYPE, editType)
			return intent
		}
	}
}
