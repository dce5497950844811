package com.jalleto.mdrtmember.ui.notifications.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.jalleto.mdrtmember.model.MessageContent
import com.jalleto.mdrtmember.model.User
import java.io.Serializable

/**
 * One entry of the notification collection. Jackson fills the private setters; callers only read.
 * The content type and ids say which screen a tap opens; a link, when present, wins over them.
 */
class NotificationItem : Serializable {

    /**
     * A missing key leaves 0, which cannot be told apart from an id of 0.
     */
    @JsonProperty("id")
    var id: Int = 0
        private set

    @JsonProperty("notification_type")
    var notificationType: String? = null
        private set

    @JsonProperty("message_content")
    var messageContent: MessageContent? = null
        private set

    @JsonProperty("related_user")
    var relatedUser: User? = null
        private set

    @JsonProperty("age")
    var age: String? = null
        private set

    /**
     * Mapped from the JSON key "unviewed" by the annotation, not by the property name.
     */
    @JsonProperty("unviewed")
    var isUnviewed: Boolean = false
        private set

    @JsonProperty("link")
    var notificationLink: String? = null
        private set

    @JsonProperty("content_type")
    var notificationContentType: String? = null
        private set

    /**
     * A missing key leaves 0, which cannot be told apart from a real id of 0. The same holds for
     * the parent id below.
     */
    @JsonProperty("content_id")
    var notificationContentId: Int = 0
        private set

    @JsonProperty("parent_content_id")
    var notificationParentContentId: Int = 0
        private set
}
