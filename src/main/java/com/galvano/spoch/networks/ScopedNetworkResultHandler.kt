/*
 * Adapts network callbacks to a coroutine producer: each item is sent into its channel, success
 * closes the channel normally, and an error cancels the whole producer scope with a
 * CancellationException whose cause is the network error.
 */
package com.galvano.spoch.networks

import com.galvano.core.networks.RetrofitException
import com.galvano.core.networks.services.abstracts.NetworkResultHandler
import java.util.concurrent.CancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

class ScopedNetworkResultHandler(
    private val scope: ProducerScope<Any?>
) : NetworkResultHandler<Unit, Any?, RetrofitException> {

    override fun onSuccess() {
        scope.channel.close(null)
    }

    override fun onNext(items: Any?) {
        // trySendBlocking blocks the calling thread until the channel accepts the item.
        scope.trySendBlocking(items)
    }

    override fun onError(error: RetrofitException?) {
        scope.cancel(
            CancellationException("NetworkResultHandler Error").also {
                it.initCause(error)
            }
        )
    }
}
