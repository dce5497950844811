/*
 * Wraps one page of users from a group query: a success flag, a users list that may be null, and
 * paging metadata, which is typed as non-null.
 */
package com.jalleto.mdrtmember.ui.network.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.jalleto.mdrtmember.model.PagingMetaData
import com.jalleto.mdrtmember.model.User

data class ProfileGroupDetailResponse(@JsonProperty("success") var success: Boolean,
                                      @JsonProperty("data") var users: List<User>?,
                                      @JsonProperty("meta") var metaData: PagingMetaData)
