/*
 * Jackson maps each @JsonProperty key onto one user comment. A key missing from the JSON leaves
 * its property null, or 0 for id.
 */
package com.jalleto.mdrtmember.ui.profile.tabs.commented

import com.fasterxml.jackson.annotation.JsonProperty
import com.jalleto.mdrtmember.model.User

import java.io.Serializable

class UserComment : Serializable {
  @JsonProperty("age")
  val age: String? = null
  @JsonProperty("theme_content")
  val commentedThemeContent: CommentedThemeContent? = null
  @JsonProperty("content")
  val content: String? = null
  @JsonProperty("created_at")
  val createdAt: String? = null
  @JsonProperty("id")
  val id: Int = 0
  @JsonProperty("updated_at")
  val updatedAt: String? = null
  @JsonProperty("user")
  val user: User? = null
}
