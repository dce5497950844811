/*
 * Declares the language-settings roles: Actions loads or saves the primary and additional
 * languages together, and Views receives each half separately as nullable values, once when loaded
 * and once when set.
 */
package com.jalleto.mdrtmember.ui.settings

import com.jalleto.mdrtmember.core.BaseActions
import com.jalleto.mdrtmember.core.BaseViews
import com.jalleto.mdrtmember.ui.settings.model.Language
import com.jalleto.mdrtmember.ui.settings.model.UpdateAdditionalContentLanguagesRequest

class LanguageSettingsContract {
    interface Views: BaseViews {
        fun onPrimaryLanguageLoaded(language: Language?)
        fun onAdditionalLanguagesLoaded(languages: List<Language>?)
        fun onPrimaryLanguageSet(language: Language?)
        fun onAdditionalLanguagesSet(languages: List<Language>?)
    }

    interface Actions: BaseActions {
        fun getPrimaryAndAdditionalLanguages()
        fun setPrimaryAndAdditionalLanguages(primaryRequest: UpdatePrimaryLanguageRequest, additionalRequest: UpdateAdditionalContentLanguagesRequest)
    }
}
