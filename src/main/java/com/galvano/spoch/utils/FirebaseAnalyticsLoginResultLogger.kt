/*
 * Turns each LoginResultLogger call into a CrashlyticsLogUtil call. Routine steps go through step
 * at info level, and failures go in at error level. Exceptions are passed to logException. Only
 * the succeeded and failed calls also run a constructor callback, and each does so after its log
 * entry is written.
 */
package com.galvano.spoch.utils

import com.galvano.spoch.main.utils.analyticsLogger.FirebaseAnalyticsLogger
import com.galvano.sso.screens.fragment.login.LoginResultLogger

/**
 * The app's side of the sign-on module's login logging: every step becomes a Crashlytics
 * breadcrumb (tag "SSOLogin"), exceptions are recorded, and onLoginSucceeded / onLoginFailed run
 * after a finished or failed login is logged.
 */
class FirebaseAnalyticsLoginResultLogger(
    val analyticsLogger: FirebaseAnalyticsLogger,
    private val onLoginSucceeded: () -> Unit,
    private val onLoginFailed: () -> Unit
) : LoginResultLogger {

    /**
     * Every routine step passes through here, so all of them share TAG and the info level.
     */
    private fun step(name: String) = CrashlyticsLogUtil.logInfo(TAG, name)

    override fun logAuthStarted() = step("authStarted")

    override fun logLoginSucceeded() {
        step("loginSucceeded")
        // The callback runs after the entry is logged, so the entry is written even if the
        // callback throws.
        onLoginSucceeded()
    }

    override fun logLoginFailed() {
        // Unlike cancel and abort, a failure goes in at error level.
        CrashlyticsLogUtil.logError(TAG, "loginFailed")
        onLoginFailed()
    }

    override fun logLoginCancelled() = step("loginCancelled")

    override fun logLoginAborted() = step("loginAborted")

    override fun logTokenRequested() = step("tokenRequested")

    override fun logConfigRequested() = step("configRequested")

    override fun logLoginStarted() = step("loginStarted")

    override fun logError(message: String) = CrashlyticsLogUtil.logError(TAG, message)

    override fun logException(exception: Exception) = CrashlyticsLogUtil.logException(TAG, exception)

    override fun logSessionStarted() = step("sessionStarted")

    /**
     * Session exceptions use the tag "SSOLogin:session", which keeps them apart from login
     * exceptions.
     */
    override fun logSessionException(exception: Exception) = CrashlyticsLogUtil.logException("$TAG:session", exception)

    override fun logSessionFailed() = CrashlyticsLogUtil.logError(TAG, "sessionFailed")

    companion object {
        private const val TAG = "SSOLogin"
    }
}
