/*
 * Base for API responses: Jackson fills a success flag and, per field key, a list of error
 * messages, which stays null when absent.
 */
package com.jalleto.mdrtmember.model.response

import com.fasterxml.jackson.annotation.JsonProperty

open class BasicResponse {
  @JsonProperty("success")
  var isSuccess: Boolean = false
  @JsonProperty("errors")
  var errors: Map<String, List<String>>? = null
      private set
}
