/*
 * Jackson fills the JSON data and success fields into private properties exposed read-only; topics
 * is null when data is absent.
 */
package com.jalleto.mdrtmember.ui.interests

import com.fasterxml.jackson.annotation.JsonProperty
import com.jalleto.mdrtmember.model.Topic

class TopicsResponse {
	@JsonProperty("data")
	private var data: ArrayList<Topic>? = null

	@JsonProperty("success")
	private var success = false

	val topics: ArrayList<Topic>?
		get() = data

	val isSuccess: Boolean
		get() = success
}
