/*
 * Holds the payload's two lists, other_topics of Topic and weekly_topics of YourInterests. Their
 * setters are private, so other code can only read them, and each stays null when its key is
 * absent.
 */
package com.jalleto.mdrtmember.ui.dashboard.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.jalleto.mdrtmember.model.Topic
import java.util.ArrayList

class InterestTopics {
    @JsonProperty("other_topics")
    var other_topics: ArrayList<Topic>? = null
        private set

    @JsonProperty("weekly_topics")
    var weekly_topics: ArrayList<YourInterests>? = null
        private set
}
