/*
 * Plain list of selected topic ids, given the Jackson root name data.
 */
package com.jalleto.mdrtmember.ui.interests

import com.fasterxml.jackson.annotation.JsonRootName

@JsonRootName("data")
class UpdateTopicsRequest : ArrayList<Int?>()
