/*
 * Links each media menu section to its lowercase string key.
 */
package com.jalleto.mdrtmember.ui.menu.model

enum class MenuMediaType(val type: String) {

    MAGAZINE("magazine"),
    PODCAST("podcast"),
    MEETINGS("meetings"),
    GUIDES("guides"),
    IDEAS("ideas"),
    BENEFITS("benefits")
}
