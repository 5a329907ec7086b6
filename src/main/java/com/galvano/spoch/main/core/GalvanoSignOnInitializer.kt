package com.galvano.spoch.main.core

import android.content.Context
import com.galvano.spoch.main.utils.analyticsLogger.FirebaseAnalyticsLogger

class GalvanoSignOnInitializer (
    private val context: Context,
    private val analyticsLogger: FirebaseAnalyticsLogger,
    private val firebaseAppInstanceIdManager: FirebaseAppInstanceIdManager,
    private val isRunningOnTablet: Boolean
){
    /**
     * Starts false and records whether a sign-on session has been started.
     */
    var sessionStarted = false

    companion object
}
