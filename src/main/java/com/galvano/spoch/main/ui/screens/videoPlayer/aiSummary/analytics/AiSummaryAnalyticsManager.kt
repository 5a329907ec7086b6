/*
 * AiSummaryAnalyticsManager turns AI summary actions into analytics events. Each track method
 * deep-copies the base bundle and adds the thread and kpt ids plus its own fields under lowercase
 * keys. It then sends the copy through logEvent. Two methods skip repeats using fields held on the
 * instance, so the skipping works only across calls to the same instance. trackRelatedScenes
 * remembers the last summary and route, and trackSceneNavigate remembers the last scene id.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.analytics

import com.galvano.spoch.main.domain.currentSelectedTeam.SelectedTeamManager
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventType
import com.galvano.spoch.main.utils.analyticsLogger.FirebaseAnalyticsLogger
import java.util.Locale
import javax.inject.Inject

class AiSummaryAnalyticsManager
    @Inject
    constructor(
        teamManager: SelectedTeamManager,
        analyticsLogger: FirebaseAnalyticsLogger,
    ) : BaseAiSummaryAnalyticsManager(teamManager, analyticsLogger) {
        // Holds the last scene id passed to trackSceneNavigate that was not skipped.
        var lastSceneId = ""

        // Default route
        var defaultRoute = Routes.UNDEFINED
        var currentSummaryId = ""
        // Copied from defaultRoute once at construction, so later changes to defaultRoute do not
        // change it.
        var currentRoute = defaultRoute

        fun trackRelatedScenes(
            mandatoryFields: MandatoryFields,
            summaryId: String,
            route: Routes,
        ) {
            // Shadows the parameter; e.g. UNDEFINED with defaultRoute set to USER is resolved and
            // logged as USER.
            val route =
                if (route == Routes.UNDEFINED) {
                    defaultRoute
                } else {
                    route
                }
            // Calls with (s1, NEXT) then (s1, NEXT) log once, while a following (s1, PREVIOUS)
            // logs again.
            if (currentSummaryId == summaryId && route == currentRoute) {
                return
            }
            // The pair is stored before logging, and the route name is sent lowercased, e.g. NEXT
            // becomes next.
            currentSummaryId = summaryId
            currentRoute = route
            val bundle = bundle.deepCopy()
            bundle.putString("THREAD_ID".lowercase(Locale.ROOT), mandatoryFields.threadId)
            bundle.putString("KPT_ID".lowercase(Locale.ROOT), mandatoryFields.kptId)
            bundle.putString("SUMMARY_ID".lowercase(Locale.ROOT), summaryId)
            bundle.putString("ROUTE".lowercase(Locale.ROOT), route.name.lowercase(Locale.ROOT))
            logEvent(
                AnalyticsEventType.AiSummaryShowRelatedScenes,
                bundle,
            )
        }

        fun trackExport(
            mandatoryFields: MandatoryFields,
            types: ExportTypes,
            result: Result,
        ) {
            val bundle = bundle.deepCopy()
            bundle.putString("THREAD_ID".lowercase(Locale.ROOT), mandatoryFields.threadId)
            bundle.putString("KPT_ID".lowercase(Locale.ROOT), mandatoryFields.kptId)
            // PNG is sent as png.
            bundle.putString("TYPE".lowercase(Locale.ROOT), types.name.lowercase(Locale.ROOT))
            // Sent as success, or as the Failure text such as 404 E1.
            bundle.putString("RESULT".lowercase(Locale.ROOT), result.value)
            logEvent(
                AnalyticsEventType.AiSummaryExport,
                bundle,
            )
        }

        fun trackSceneNavigate(
            mandatoryFields: MandatoryFields,
            success: Boolean,
            sceneId: String,
        ) {
            // Only back-to-back repeats are skipped: scenes A, A, B, A log A, B, A.
            if (sceneId == lastSceneId) {
                return
            }
            val bundle = bundle.deepCopy()
            bundle.putString("THREAD_ID".lowercase(Locale.ROOT), mandatoryFields.threadId)
            bundle.putString("KPT_ID".lowercase(Locale.ROOT), mandatoryFields.kptId)
            // Success is sent as an int, 1 or 0.
            bundle.putInt("SUCCESS".lowercase(Locale.ROOT), if (success) 1 else 0)
            // Stored whatever the success value was, so a failed navigation to a scene suppresses
            // an immediate retry of that same scene.
            lastSceneId = sceneId
            logEvent(
                AnalyticsEventType.AiSummarySceneNavigate,
                bundle,
            )
        }

        fun trackUpdate(
            mandatoryFields: MandatoryFields,
            result: Result,
        ) {
            // Unlike the scene methods, updates have no repeat check, so every call logs.
            val bundle = bundle.deepCopy()
            bundle.putString("THREAD_ID".lowercase(Locale.ROOT), mandatoryFields.threadId)
            bundle.putString("KPT_ID".lowercase(Locale.ROOT), mandatoryFields.kptId)
            bundle.putString("RESULT".lowercase(Locale.ROOT), result.value)
            logEvent(
                AnalyticsEventType.AiSummaryUpdate,
                bundle,
            )
        }
    }
