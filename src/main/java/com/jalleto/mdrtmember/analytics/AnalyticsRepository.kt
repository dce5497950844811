/*
 * Contract exposing a FirebaseAnalytics instance to code that logs events.
 */
package com.jalleto.mdrtmember.analytics

import com.google.firebase.analytics.FirebaseAnalytics

interface AnalyticsRepository {
    val analytics: FirebaseAnalytics
}
