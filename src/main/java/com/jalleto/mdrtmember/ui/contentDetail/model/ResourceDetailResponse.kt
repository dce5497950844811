/*
 * Envelope that Jackson fills from a success flag and a data object holding one ResourceDetail.
 */
package com.jalleto.mdrtmember.ui.contentDetail.model

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

class ResourceDetailResponse : Serializable
{
	@field:JsonProperty("success")
	var isSuccess = false

	@field:JsonProperty("data")
	var resourceDetail: ResourceDetail? = null
}
