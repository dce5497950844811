/*
 * Pairs the interests screen's callbacks with its presenter: getInterests answers through
 * showInterests, updateInterests through onInterestsUpdated.
 */
package com.jalleto.mdrtmember.ui.interests

import com.jalleto.mdrtmember.core.BaseActions
import com.jalleto.mdrtmember.core.BaseViews

class EditInterestsContract {
	interface Views : BaseViews {
		fun showInterests(response: TopicsResponse)
		fun onInterestsUpdated()
	}

	interface Actions : BaseActions {
		fun getInterests()
		fun updateInterests(request: UpdateTopicsRequest)
	}
}
