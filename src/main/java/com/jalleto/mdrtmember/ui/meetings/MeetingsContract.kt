/*
 * Pairs the meetings view and its action: Actions.getMeetings requests a page number, and
 * Views.showMeetings receives the resulting MeetingsResponse.
 */
package com.jalleto.mdrtmember.ui.meetings

import com.jalleto.mdrtmember.core.BaseActions
import com.jalleto.mdrtmember.core.BaseViews
import com.jalleto.mdrtmember.ui.meetings.model.MeetingsResponse

interface MeetingsContract {
  interface Views : BaseViews {
    fun showMeetings(response: MeetingsResponse)
  }

  interface Actions : BaseActions {
    fun getMeetings(page: Int)
  }
}
