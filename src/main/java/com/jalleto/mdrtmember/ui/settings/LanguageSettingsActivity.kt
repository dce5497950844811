package com.jalleto.mdrtmember.ui.settings

import android.os.Bundle
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.activity.BaseActivity
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.databinding.ActivityLanguageSettingsBinding

/**
 * Hosts LanguageSettingsFragment (activity_language_settings), which closes this activity on
 * cancel, discard and save; the settings screen's Language row opens it.
 */
class LanguageSettingsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityLanguageSettingsBinding.inflate(layoutInflater).root)
        // After recreation, the fragment manager restores the fragment itself; replacing it again
        // here would lose its restored state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.languageSettingsFragment, LanguageSettingsFragment.newInstance())
                .commit()
        }
    }

    override fun injectComponent(component: AppComponent?) {
        // Injects through the BaseActivity method, so only BaseActivity's fields are filled. A
        // null component injects nothing.
        component?.inject(this as BaseActivity)
    }
}
