/*
 * Concrete, injectable form of the base news feed analytics manager. It adds no behavior of its
 * own.
 */
package com.galvano.spoch.main.ui.screens.newsFeed.analytics

import com.galvano.spoch.main.domain.currentSelectedTeam.SelectedTeamManager
import com.galvano.spoch.main.utils.analyticsLogger.FirebaseAnalyticsLogger
import javax.inject.Inject

/**
 * Passes its injected dependencies straight to the base constructor.
 */
class NewsFeedAnalyticsManager @Inject constructor(
    teamManager: SelectedTeamManager,
    analyticsLogger: FirebaseAnalyticsLogger
):
    BaseNewsFeedAnalyticsManager(
        teamManager,
        analyticsLogger
    ) {
}
