/*
 * JSON body for a report that carries only the reason text, under root name report.
 */
package com.jalleto.mdrtmember.model.request

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonRootName

@JsonRootName("report")
class ReportRequest(@field:JsonProperty("reason") private val reason: String)
