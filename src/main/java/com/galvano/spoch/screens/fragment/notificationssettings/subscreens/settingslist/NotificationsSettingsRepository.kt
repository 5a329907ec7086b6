/*
 * Exposes loading and saving notification settings as cold flows. Each collection starts one
 * callback-based network subscription. The paired handler emits the returned notifications, closes
 * the flow on success and cancels it on error.
 */
package com.galvano.spoch.screens.fragment.notificationssettings.subscreens.settingslist

import com.galvano.core.networks.services.abstracts.CommonNetworkService
import com.galvano.spoch.models.playbacksettings.NotificationsSettings
import com.galvano.spoch.models.requests.PatchNotificationsSettingsRequest
import com.galvano.spoch.networks.ServiceGenerator
import com.galvano.spoch.networks.services.UserService
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class NotificationsSettingsRepository {
    internal fun fetch(): Flow<NotificationsSettings?> = callbackFlow {
        val handler = FetchSubscriptionHandler(this)

        // Keeps the subscription so awaitClose can end it. awaitClose also keeps the producer
        // suspended until the handler closes or cancels it, since callbackFlow fails if its block
        // returns without it.
        val subscription = UserService.loadAppSettings(handler)
        // Stop the request when the flow collector goes away
        awaitClose { subscription.unsubscribe() }
    }

    internal fun save(
        notifications: NotificationsSettings
    ): Flow<NotificationsSettings?> = callbackFlow {
        val handler = SaveSubscriptionHandler(this)

        // Only the notification part is sent in the patch body.
        val request = PatchNotificationsSettingsRequest(notifications)

        // Unlike fetch, this builds the patch call on the API resource here and then subscribes
        // the handler to it.
        val subscription = CommonNetworkService.subscribe(
            ServiceGenerator.getApiResource().patchNotificationSettings("v1/users/self/appsettings/", request),
            handler
        )
        // Stop the request when the flow collector goes away
        awaitClose { subscription.unsubscribe() }
    }
}
