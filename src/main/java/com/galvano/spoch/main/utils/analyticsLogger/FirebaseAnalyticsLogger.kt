/*
 * Hilt-injected singleton that wraps the FirebaseAnalytics instance for the application context.
 * Each method sends one event named from an AnalyticsEventType: without parameters, with a Bundle
 * from the caller, or with a single string parameter put into a new Bundle.
 */
package com.galvano.spoch.main.utils.analyticsLogger

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FirebaseAnalyticsLogger @Inject constructor(@ApplicationContext context: Context) {
    @JvmField val analytics = FirebaseAnalytics.getInstance(context)

    fun logEvent(type: AnalyticsEventType) {
        analytics.logEvent(type.value, null)
    }

    fun logEventWithBundle(type: AnalyticsEventType, bundle: Bundle?) {
        analytics.logEvent(type.toString(), bundle)
    }

    fun logEventWithProperty(
        type: AnalyticsEventType,
        property: AnalyticsEventProperty,
        propertyValue: String?
    ) {
        val bundle = Bundle()
        // A null propertyValue is still stored under the property key.
        bundle.putString(property.value, propertyValue)
        analytics.logEvent(type.toString(), bundle)
    }
}
