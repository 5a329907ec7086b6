/*
 * Adapts the load-settings network callbacks to a callbackFlow producer for
 * NotificationsSettingsRepository.fetch.
 */
package com.galvano.spoch.screens.fragment.notificationssettings.subscreens.settingslist

import com.galvano.core.networks.RetrofitException
import com.galvano.core.networks.services.abstracts.NetworkResultHandler
import com.galvano.spoch.models.playbacksettings.NotificationsSettings
import com.galvano.spoch.models.playbacksettings.UserAppSettings
import com.galvano.spoch.utils.RequestErrorCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

/** Forwards the loaded app settings' notification part into the producer's channel. */
internal class FetchSubscriptionHandler(private val scope: ProducerScope<NotificationsSettings?>) :
    NetworkResultHandler<Void?, UserAppSettings, RetrofitException> {

    override fun onNext(item: UserAppSettings?): Void? {
        item?.let {
            // trySendBlocking can block the calling thread while the channel is full. A null item
            // sends nothing, while an item with null notifications sends null.
            scope.trySendBlocking(it.notifications)
        }
        return null
    }

    override fun onSuccess(): Void? {
        // Closes the channel normally, which ends collection after the sent values.
        scope.channel.close()
        return null
    }

    override fun onError(error: RetrofitException): Void? {
        // Ends the producer with this exception instead of a normal close, keeping the
        // RetrofitException as its cause.
        scope.cancel(RequestErrorCancellationException("API Error", error))
        return null
    }
}
