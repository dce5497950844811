/*
 * Pairs the location view callback with its action: Actions.updateUserLocation sends a request,
 * and Views.onLocationUpdated receives the BasicResponse.
 */
package com.jalleto.mdrtmember.ui.location

import com.jalleto.mdrtmember.core.BaseActions
import com.jalleto.mdrtmember.core.BaseViews
import com.jalleto.mdrtmember.model.response.BasicResponse
import com.jalleto.mdrtmember.ui.location.model.UpdateUserLocationRequest

interface LocationContract {

  interface Views : BaseViews {
    fun onLocationUpdated(response: BasicResponse)
  }

  interface Actions : BaseActions {
    fun updateUserLocation(request: UpdateUserLocationRequest)
  }
}
