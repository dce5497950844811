/*
 * Body that carries the id of a suggested member to cancel, under cancelled_id.
 */
package com.jalleto.mdrtmember.networking

data class CancelSuggestedMemberRequest (
        var cancelled_id: Int
)
