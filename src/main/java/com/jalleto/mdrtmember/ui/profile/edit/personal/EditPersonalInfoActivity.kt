/*
 * Hosts the personal-info editing screen: it sets the layout and a white status bar, then on first
 * creation puts an EditPersonalInfoFragment, built from the UserProfile in the launching intent,
 * into the editPersonalInfoFragment container. Back presses go to the attached fragments'
 * onBackPresssed rather than the default handling.
 */
package com.jalleto.mdrtmember.ui.profile.edit.personal

import android.graphics.Color
import android.os.Bundle
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.activity.BaseActivity
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.fragment.BaseFragment
import com.jalleto.mdrtmember.listener.OnBackButtonListener
import com.jalleto.mdrtmember.ui.profile.model.UserProfile

class EditPersonalInfoActivity: BaseActivity() {

  override fun injectComponent(component: AppComponent?) {
    component!!.inject(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(R.layout.activity_edit_personal_info)

    setStatusBarColor(Color.WHITE)

    intent?.apply {
      val userProfile = getSerializableExtra("com.jalleto.mdrtmember.USER_PROFILE_EXTRA")
      // Only on first creation; after recreation the fragment manager restores the existing
      // fragment.
      if(userProfile != null && savedInstanceState == null) {
        supportFragmentManager.beginTransaction()
          .replace(R.id.editPersonalInfoFragment, EditPersonalInfoFragment.newInstance(userProfile as UserProfile))
          .commit()
      }

    }
  }

  override fun onBackPressed() {
    // super.onBackPressed is not called, so closing is left to the fragment.
    supportFragmentManager.fragments.forEach {
      if(it is BaseFragment) {
        (it as OnBackButtonListener).onBackPresssed()
      }
    }
  }

}
