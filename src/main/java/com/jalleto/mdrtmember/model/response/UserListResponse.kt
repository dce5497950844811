/*
 * Paged user list response: Jackson fills the success flag, paging metadata and users, and any of
 * these stays at its default when absent.
 */
package com.jalleto.mdrtmember.model.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.jalleto.mdrtmember.model.PagingMetaData
import com.jalleto.mdrtmember.model.User

class UserListResponse {
  @JsonProperty("success")
  var isSuccess: Boolean = false
    private set
  @JsonProperty("meta")
  var pagingMetaData: PagingMetaData? = null
      private set
  @JsonProperty("data")
  var users: List<User>? = null
      private set
}
