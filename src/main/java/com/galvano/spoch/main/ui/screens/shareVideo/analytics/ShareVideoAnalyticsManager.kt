/*
 * Concrete, injectable share-video analytics manager: the injector builds it through @Inject and
 * passes both dependencies unchanged to the base class, which holds all the behaviour.
 */
package com.galvano.spoch.main.ui.screens.shareVideo.analytics

import com.galvano.spoch.main.domain.currentSelectedTeam.SelectedTeamManager
import com.galvano.spoch.main.utils.analyticsLogger.FirebaseAnalyticsLogger
import javax.inject.Inject

class ShareVideoAnalyticsManager @Inject constructor(
    selectedTeamManager: SelectedTeamManager,
    analyticsLogger: FirebaseAnalyticsLogger
) : BaseShareVideoAnalyticsManager(selectedTeamManager, analyticsLogger)
