/*
 * Holds the context, analytics logger, instance-id manager and tablet flag used for sign-on setup,
 * plus a sessionStarted flag that starts false.
 */
package com.galvano.spoch.main.core

import android.content.Context
import com.galvano.spoch.main.utils.analyticsLogger.FirebaseAnalyticsLogger

class GalvanoSignOnInitializer (
    val context: Context,
    val analyticsLogger: FirebaseAnalyticsLogger,
    val firebaseAppInstanceIdManager: FirebaseAppInstanceIdManager,
    val isRunningOnTablet: Boolean
){
    var sessionStarted = false

    companion object
}
