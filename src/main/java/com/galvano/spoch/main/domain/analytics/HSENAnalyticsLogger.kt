/*
 * Singleton holding an injected Firebase analytics logger as a public property, with no methods.
 */
package com.galvano.spoch.main.domain.analytics

import com.galvano.spoch.main.utils.analyticsLogger.FirebaseAnalyticsLogger
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HSENAnalyticsLogger @Inject constructor(val eventTracker: FirebaseAnalyticsLogger) {
}
