/*
 * Paged feed response: Jackson fills the success flag, paging metadata and items through the
 * annotations, and private setters keep other code from changing them.
 */
package com.jalleto.mdrtmember.model.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.jalleto.mdrtmember.model.FeedItem
import com.jalleto.mdrtmember.model.PagingMetaData
import java.io.Serializable

class ResourcesResponse : Serializable {
  @JsonProperty("success")
  var isSuccess: Boolean = false
    private set
  @JsonProperty("meta")
  var pagingMetaData: PagingMetaData? = null
      private set
  @JsonProperty("data")
  var resources: List<FeedItem>? = null
      private set
}
