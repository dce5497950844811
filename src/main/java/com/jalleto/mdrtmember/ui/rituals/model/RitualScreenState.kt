/*
 * Two states a ritual screen can take: NEW or EDIT.
 */
package com.jalleto.mdrtmember.ui.rituals.model

enum class RitualScreenState {
    NEW, EDIT
}
