/*
 * Holds one deserialized page of notifications: a success flag, the item list and paging metadata.
 * Jackson fills the properties, while other code can only read them.
 */
package com.jalleto.mdrtmember.ui.notifications

import com.fasterxml.jackson.annotation.JsonProperty
import com.jalleto.mdrtmember.model.PagingMetaData
import com.jalleto.mdrtmember.ui.notifications.model.NotificationItem
import java.io.Serializable

class NotificationCollectionResponse : Serializable {

    @JsonProperty("success")
    var isSuccess = false
        private set

    @JsonProperty("data")
    var notificationItems: MutableList<NotificationItem>? = null
        private set

    @JsonProperty("meta")
    var pagingMetaData: PagingMetaData? = null
        private set
}
