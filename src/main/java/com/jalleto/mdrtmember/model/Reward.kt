/*
 * Holds two reward lists read from JSON: feed items under the engaged key and users under the
 * not-engaged key. Both start null.
 */
package com.jalleto.mdrtmember.model

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable
import java.util.ArrayList

class Reward : Serializable {

    @JsonProperty("engaged_with_content_reward")
    var engaged_with_content_reward: ArrayList<FeedItem>? = null
        private set

    @JsonProperty("not_engaged_with_content_reward")
    var not_engaged_with_content_reward: ArrayList<User>? = null
        private set
}
