/*
 * Builds the analytics Bundle shared by news feed screens and forwards events to the Firebase
 * logger. Each Bundle carries a per-instance screen session id and the selected team's id.
 */
package com.galvano.spoch.main.ui.screens.newsFeed.analytics

import android.os.Bundle
import com.galvano.spoch.main.domain.currentSelectedTeam.SelectedTeamManager
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventType
import com.galvano.spoch.main.utils.analyticsLogger.FirebaseAnalyticsLogger
import java.util.UUID

abstract class BaseNewsFeedAnalyticsManager(
    private val teamManager: SelectedTeamManager,
    private val analyticsLogger: FirebaseAnalyticsLogger
) {

    /**
     * Generated on first use and then reused, so every Bundle from one manager instance carries
     * the same session id, while a new instance gets a new one.
     */
    private val screenSessionId by lazy { UUID.randomUUID().toString() }

    fun buildBundle() = Bundle().apply {
        putString(ANALYTICS_SCREEN_SESSION_ID, screenSessionId)
        // Read on each call, so a team change shows up in later Bundles.
        putString(ANALYTICS_TEAM_ID, teamManager.getTeamResource().id)
    }

    fun logEvent(type: AnalyticsEventType, bundle: Bundle?) = analyticsLogger.logEventWithBundle(type, bundle)

    companion object {
        private const val ANALYTICS_SCREEN_SESSION_ID = "screen_session_id"
        private const val ANALYTICS_TEAM_ID = "team_id"
    }
}
