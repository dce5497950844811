/*
 * Holds the content a user commented on, as parsed by Jackson from JSON fields such as id,
 * language, title, clap totals, comment total and timestamps. The annotations sit on the backing
 * fields, so Jackson can fill properties whose setters are private. The class is Serializable, so
 * it can travel inside Bundles along with the objects that hold it.
 */
package com.jalleto.mdrtmember.ui.profile.tabs.commented

import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

class CommentedThemeContent : Serializable {

    @field:JsonProperty(value = "id")
    var id: Int = 0
        private set

    /**
     * language is the only property whose setter is public.
     */
    @field:JsonProperty(value = "language")
    var language: String? = null

    @field:JsonProperty(value = "title")
    var title: String? = null
        private set

    @field:JsonProperty(value = "personal_claps_total")
    var personalClapsTotal: Int = 0
        private set

    @field:JsonProperty(value = "global_claps_total")
    var globalClapsTotal: Int = 0
        private set

    @field:JsonProperty(value = "comments_total")
    var commentsTotal: Int = 0
        private set

    @field:JsonProperty(value = "created_at")
    var createdAt: String? = null
        private set

    @field:JsonProperty(value = "updated_at")
    var updatedAt: String? = null
        private set

}
