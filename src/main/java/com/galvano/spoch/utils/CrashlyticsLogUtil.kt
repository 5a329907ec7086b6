/*
 * Sends breadcrumb lines and exceptions to Firebase Crashlytics, each line prefixed with a level
 * letter and tag like a Logcat line, e.g. I/Tag: message.
 */
package com.galvano.spoch.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics

object CrashlyticsLogUtil {
    @JvmStatic
    fun logInfo(tag: String?, message: String) {
        FirebaseCrashlytics.getInstance().log("I/$tag: $message")
    }

    @JvmStatic
    fun logError(tag: String?, message: String) {
        FirebaseCrashlytics.getInstance().log("E/$tag: $message")
    }

    @JvmStatic
    fun logException(tag: String?, e: Exception) {
        // A null tag skips the breadcrumb line, but the exception is still recorded.
        if (tag != null) {
            FirebaseCrashlytics.getInstance().log("E/$tag")
        }
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    @JvmStatic
    fun logDebug(message: String) {
        FirebaseCrashlytics.getInstance().log("D/AppUtil: $message")
    }
}
