/*
 * Holds one resource shown in a widget, with nullable display fields.
 */
package com.jalleto.mdrtmember.database.entities

data class WidgetResourceEntity(
    var resourceId: Int,
    var widgetId: Int,
    var contentType: String?,
    var title: String?,
    var imageUrl: String?,
    var userContentType: String?,
    var completionTime: String?
) {
    /**
     * Declared in the body, so id is excluded from the data class's equals, hashCode, toString and
     * copy.
     */
    var id: Int = 0
}
