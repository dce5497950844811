/*
 * Returns the FirebaseAnalytics given at construction on each read of analytics, never creating
 * another.
 */
package com.jalleto.mdrtmember.analytics

import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsRepositoryImpl(private val firebaseAnalytics: FirebaseAnalytics) :
    AnalyticsRepository {
    override val analytics: FirebaseAnalytics
        get() = firebaseAnalytics
}
