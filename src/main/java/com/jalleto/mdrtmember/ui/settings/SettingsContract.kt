/*
 * Pairs the settings screen's view callbacks with its presenter calls: Views adds showUserSetting
 * to BaseViews, and Actions adds one fetch and two update calls to BaseActions.
 */
package com.jalleto.mdrtmember.ui.settings

import com.jalleto.mdrtmember.core.BaseActions
import com.jalleto.mdrtmember.core.BaseViews
import com.jalleto.mdrtmember.ui.settings.model.UpdatePrivacyRequest
import com.jalleto.mdrtmember.ui.settings.model.UpdateUserSettingRequest
import com.jalleto.mdrtmember.ui.settings.model.UserSettingResponse

interface SettingsContract {
    interface Views : BaseViews {
        fun showUserSetting(response: UserSettingResponse)
    }

    interface Actions : BaseActions {
        fun getUserSetting()
        fun updateUserSetting(request: UpdateUserSettingRequest)
        fun updateUserPrivacy(request: UpdatePrivacyRequest)
    }
}
