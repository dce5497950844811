/*
 * Lets the user choose knowledge areas for the UserProfile passed in the fragment arguments. Once
 * the view exists it asks EditProfileActions for the KNOWLEDGE_AREAS values, and the answer comes
 * back through onProfileValuesLoaded, whose value strings each become a checkable chip in a
 * FlexboxLayout. Tapping a chip adds or removes its text directly in the profile's knowledgeAreas
 * list and marks the screen as changed. On back, the profile is set as the activity result with
 * code 1015 only if a chip was tapped, and then the screen closes.
 */
package com.jalleto.mdrtmember.ui.profile.edit.professional

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.google.android.flexbox.FlexboxLayout
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.fragment.BaseFragment
import com.jalleto.mdrtmember.listener.OnBackButtonListener
import com.jalleto.mdrtmember.model.response.BasicResponse
import com.jalleto.mdrtmember.ui.authentication.response.UserInfoResponse
import com.jalleto.mdrtmember.ui.component.AnimatedSpinnerComponent
import com.jalleto.mdrtmember.ui.profile.edit.EditProfileActions
import com.jalleto.mdrtmember.ui.profile.edit.EditProfileContract
import com.jalleto.mdrtmember.ui.profile.model.ProfileValue
import com.jalleto.mdrtmember.ui.profile.model.UserProfile
import com.jalleto.mdrtmember.ui.profile.model.response.ProfileValuesResponse

class EditProfileExpertiseFragment: BaseFragment(), OnBackButtonListener, EditProfileContract.View {

  /**
   * Read from the arguments in onCreate; chip taps change it in place, and onBackPresssed sends it
   * back.
   */
  private lateinit var userProfile: UserProfile
  private lateinit var editProfileActions: EditProfileActions
  /**
   * Set by any chip tap, even if a later tap undoes it; it decides whether a result is set.
   */
  private var knowledgeAreasUpdated: Boolean = false

  override fun injectComponent(component: AppComponent?) {
    component?.inject(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    userProfile = arguments?.getSerializable("com.jalleto.mdrtmember.USER_PROFILE_EXTRA") as UserProfile
    // Built before onViewCreated sends its request, with this fragment as the view that receives
    // the callbacks.
    editProfileActions = EditProfileActions(requireContext(), this, authService, appSharedPrefs)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_edit_profile_expertise, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    //View References
    val backArrowImage = view.findViewById<ImageView>(R.id.backArrowImage)

    //View Events
    backArrowImage.setOnClickListener {
      activity?.onBackPressed()
    }


    //Load Knowledge Areas
    editProfileActions.getProfileValues(EditProfileContract.ProfileValue.KNOWLEDGE_AREAS)
  }

  private fun generateKnowledgeAreas(knowledgeAreas: List<String>) {
    // Converts 12dp to whole pixels, for example 24 at density 2.0; toInt drops any fraction.
    val twelveDp = TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics
    ).toInt()

    // One LayoutParams object is shared by all chips, giving each a right and bottom margin of
    // twelveDp.
    val params = FlexboxLayout.LayoutParams(
      ViewGroup.LayoutParams.WRAP_CONTENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    )
    params.setMargins(0, 0, twelveDp, twelveDp)

    context?.apply {
      knowledgeAreas.forEach {
        val inflater = LayoutInflater.from(context)
        val checkBox = inflater.inflate(R.layout.flexbox_topic_checkable, null, false) as CheckedTextView
        checkBox.text = it

        // Creates the profile's list if it is missing, so the click handlers always have a list to
        // edit.
        if (userProfile.professionalBackgroundInfo.knowledgeAreas == null) {
            userProfile.professionalBackgroundInfo.knowledgeAreas = arrayListOf()
        }
        // This shadows the parameter and refers to the profile's own list, so add and remove below
        // change userProfile directly.
        val knowledgeAreas = userProfile.professionalBackgroundInfo.knowledgeAreas as ArrayList<String>

        // Pre-checks chips already saved; values [Tax, Estate] against a profile holding [Tax]
        // leave only Tax checked and white.
        if(userProfile.professionalBackgroundInfo.knowledgeAreas?.contains(it) == true) {
          checkBox.isChecked = true
          checkBox.setTextColor(ContextCompat.getColor(context as Context, android.R.color.white))
        }

        checkBox.setOnClickListener { _ ->
          knowledgeAreasUpdated = true
          // CheckedTextView does not toggle itself on click, so the state is flipped here before
          // the list is updated.
          checkBox.isChecked = !checkBox.isChecked

          if(checkBox.isChecked) {
            knowledgeAreas.add(it)
            checkBox.setTextColor(ContextCompat.getColor(context as Context, android.R.color.white))
          }
          else {
            knowledgeAreas.remove(it)
            checkBox.setTextColor(ContextCompat.getColor(context as Context, android.R.color.black))
          }
        }

        checkBox.layoutParams = params
        // Chips are added to the container without clearing it first.
        view?.findViewById<FlexboxLayout>(R.id.knowledgeAreaTags)!!.addView(checkBox)

      }
    }
  }

  override fun onUserReceived(response: UserInfoResponse) { }

  override fun onUserProfileUpdateFailed(response: BasicResponse) { }

  override fun onUserProfileUpdated(response: BasicResponse) { }

  override fun toggleLoadingDialog(show: Boolean) {
    // Shows or hides the animated spinner in this fragment's layout.
    view?.findViewById<AnimatedSpinnerComponent>(R.id.componentAnimatedSpinner).apply {
      this!!.toggleAnimation(show)
    }
  }

  override fun onProfileValuesLoaded(response: ProfileValuesResponse) {
    generateKnowledgeAreas(generateProfileValuesList(response.profileValues))
  }

  /**
   * Keeps only the value string of each ProfileValue, in response order.
   */
  private fun generateProfileValuesList(profileValues: List<ProfileValue>): ArrayList<String> {
    val profileValuesList: ArrayList<String> = arrayListOf()
    profileValues.forEach {
      profileValuesList.add(it.value)
    }
    return profileValuesList
  }

  override fun onBackPresssed() {
    //Return the edited UserProfile to the calling screen
    if(knowledgeAreasUpdated) {
      val resultIntent = Intent()
      resultIntent.putExtra("com.jalleto.mdrtmember.USER_PROFILE_EXTRA", userProfile)
      activity?.setResult(1015, resultIntent)
    }
    // Runs in both cases; reached from the activity's onBackPressed and from the back arrow.
    closeScreen(activity)
  }

  companion object {
    /**
     * Stores the profile under the key onCreate reads, so the fragment can be recreated from its
     * arguments.
     */
    fun newInstance(userProfile: UserProfile): EditProfileExpertiseFragment {

      val args = Bundle()
      args.putSerializable("com.jalleto.mdrtmember.USER_PROFILE_EXTRA", userProfile)

      val fragment = EditProfileExpertiseFragment()
      fragment.arguments = args
      return fragment
    }
  }

}
