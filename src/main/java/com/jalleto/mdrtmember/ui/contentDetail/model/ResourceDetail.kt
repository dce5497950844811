/*
 * Extends FeedItem with the extra detail fields Jackson fills from the JSON keys on each field. A
 * nullable field stays null when its key is absent.
 */
package com.jalleto.mdrtmember.ui.contentDetail.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.jalleto.mdrtmember.model.FeedItem
import com.jalleto.mdrtmember.model.User
import com.jalleto.mdrtmember.ui.profile.tabs.commented.UserComment
import java.util.Date

class ResourceDetail : FeedItem()
{
	@field:JsonProperty("publication_date")
	var publicationDate: Date? = null

	@field:JsonProperty("recent_comments")
	var comments: ArrayList<UserComment?>? = null

	@field:JsonProperty("related")
	var relatedItems: List<FeedItem>? = null

	@field:JsonProperty("from_theme")
	var fromTheme: String? = null

	@field:JsonProperty("keywords")
	var keywords: String? = null

	/**
	 * Stays 0 when the JSON has no unique_clap_count key, because Jackson only overwrites the
	 * initializer for keys that are present.
	 */
	@field:JsonProperty("unique_clap_count")
	var uniqueClapCount = 0

	@field:JsonProperty("recently_clapped_users")
	var users: ArrayList<User?>? = null

}
