/*
 * Receives Firebase Cloud Messaging pushes, turns their "custom" data entry into a parse result,
 * and passes valid payloads to the team notification helper. Parsing runs on the thread that
 * delivers the message, while starting the session and handling the push run in a coroutine on an
 * IO scope owned by the service. Handling needs a user session, so a session start is attempted
 * first and the push is dropped unless the current session is a UserAppSession. Destroying the
 * service cancels the handlers that are still running.
 */
package com.galvano.spoch.main.core

import android.util.Log
import com.google.api.client.repackaged.com.google.common.base.Strings
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventProperty
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventType
import com.galvano.spoch.main.utils.analyticsLogger.FirebaseAnalyticsLogger
import com.galvano.spoch.networks.services.NotificationService
import com.galvano.spoch.utils.PushNotificationHelper
import com.galvano.spoch.utils.gcm.PayloadParser
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FirebaseMessagingListenerService : Hilt_FirebaseMessagingListenerService() {

    @Inject lateinit var analyticsLogger: FirebaseAnalyticsLogger
    @Inject lateinit var appManager: AppManager

    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onMessageReceived(message: RemoteMessage) {
        val logger = analyticsLogger
        // Both branches without a usable "custom" value produce a default-constructed result, so
        // whether they go on depends only on its valid flag.
        val parseResult = if (message.data.isEmpty()) {
            PayloadParser.PayloadParseResult()
        } else {
            val custom = message.data["custom"]
            // This covers a missing key, which reads as null, as well as an empty string.
            if (Strings.isNullOrEmpty(custom)) {
                // Report the whole payload so unknown notification formats can be diagnosed
                val builder = StringBuilder("'custom' value missing from message. Values in message: \n")
                for (key in message.data.keys) {
                    builder.append("key: $key, value: ${message.data[key]}\n")
                }
                logger.logEventWithProperty(
                    AnalyticsEventType.UnknownNotificationPayload,
                    AnalyticsEventProperty.Type,
                    builder.toString()
                )
                PayloadParser.PayloadParseResult()
            } else {
                PayloadParser.parse(custom, logger)
            }
        }

        if (!parseResult.valid) {
            return
        }

        scope.launch {
            try {
                // A failure is only logged, and the check on the current session below still
                // decides whether the push is handled.
                appManager.startUserSession()
            }
            catch (e: Exception) {
                Log.i(
                    "FirebaseMessagingListener",
                    "cannot handle push notification because there is not active user session"
                )
            }

            val currentSession = appManager.currentSession
            // The smart cast to UserAppSession gives access to the team manager, the summary
            // service and the database.
            if (currentSession !is UserAppSession) {
                return@launch
            }

            // A team push is handled for the team on screen: its partition key is that team's id.
            val teamId = currentSession.teamManager.currentTeam?.id
            PushNotificationHelper.handleTeamNotification(
                this@FirebaseMessagingListenerService,
                parseResult.payload,
                teamId,
                currentSession.notificationSummaryService,
                currentSession.userRealmDatabase
            )
        }
    }

    override fun onNewToken(token: String) {
        // The new token is not passed on, because the registration call takes no argument.
        NotificationService.registerPushToken()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the child jobs are cancelled, and the scope's own supervisor job stays active.
        scope.coroutineContext[Job]?.children?.forEach { it.cancel() }
    }
}
