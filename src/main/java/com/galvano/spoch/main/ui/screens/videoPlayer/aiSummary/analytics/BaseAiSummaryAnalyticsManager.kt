/*
 * BaseAiSummaryAnalyticsManager holds the logger, the team manager and the value types that AI
 * summary track methods send. It also keeps a lazily created base bundle that subclasses deep-copy
 * for each event. logEvent passes the finished bundle to the logger.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.analytics

import android.os.Bundle
import com.galvano.spoch.main.domain.currentSelectedTeam.SelectedTeamManager
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventType
import com.galvano.spoch.main.utils.analyticsLogger.FirebaseAnalyticsLogger

/**
 * Analytics manager.
 */
abstract class BaseAiSummaryAnalyticsManager constructor(
    val teamManager: SelectedTeamManager,
    val analyticsLogger: FirebaseAnalyticsLogger,
) {
    // Keys.
    enum class Keys {
        TEAM_ID, THREAD_ID, SUMMARY_ID, KPT_ID, CANVAS_ID, IS_NEW, TYPE, ROUTE, SUCCESS, RESULT
    }

    data class MandatoryFields(val threadId: String, val kptId: String)

    // Export types
    enum class ExportTypes {
        PNG,
    }

    enum class Routes {
        DEFAULT, USER, NEXT, PREVIOUS, UNDEFINED
    }

    /**
     * Results sent with the tracked events.
     */
    sealed class Result(val value: String) {
        object Success : Result("success")

        /**
         * The value is the HTTP code, followed by a space and the error code when that code is
         * non-blank. For example, Failure(404, "E1") gives 404 E1, and Failure(500, " ") gives
         * 500.
         */
        data class Failure(val httpCode: Int, val errorCode: String? = null) : Result(
            StringBuilder().apply {
                append(httpCode)
                if (errorCode != null && errorCode.isNotBlank()) {
                    append(' ')
                    append(errorCode)
                }
            }.toString()
        )
    }

    /* Base [Bundle] that each event copies. */
    val bundle: Bundle by lazy {
        // Created on first access and kept for the instance's lifetime; subclasses copy it, so the
        // fields they add to an event stay out of it.
        Bundle()
    }

    fun logEvent(event: AnalyticsEventType, bundle: Bundle) {
        // The bundle is passed to logEventWithBundle unchanged.
        analyticsLogger.logEventWithBundle(event, bundle)
    }
}
