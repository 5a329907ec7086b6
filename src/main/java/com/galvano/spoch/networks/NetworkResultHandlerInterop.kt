package com.galvano.spoch.networks

import com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu.pausetimersettings.AppSettingsFlowSupplier
import com.galvano.core.networks.RetrofitException
import com.galvano.core.networks.services.abstracts.NetworkResultHandler
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

object NetworkResultHandlerInterop {

    sealed class Result<T> {
        class Success<T>(val data: T) : Result<T>()
        class Error<T>(val error: Throwable?) : Result<T>()
    }

    // Collects the supplied flow on [context] and emits its last value or its error as a single Result
    fun transformToResult(context: CoroutineContext, flowSupplier: AppSettingsFlowSupplier):
            Flow<Result<Any?>> = flow {
        // Overwritten for every item, so only the last value or the error is kept.
        var result: Result<Any?>? = null
        withContext(context) {
            (flowSupplier.invoke() as Flow<*>)
                .catch { e -> result = Result.Error(e) }
                .collect { data -> result = Result.Success(data) }
        }
        // Throws NullPointerException if the flow completes without emitting or failing.
        emit(result!!)
    }

    // Forwards network callbacks into the producer: values are sent, completion closes the
    // channel and an error closes it with that error.
    fun <T> buildNetworkResultHandler(scope: ProducerScope<T>): NetworkResultHandler<Unit, T, RetrofitException> =
        object : NetworkResultHandler<Unit, T, RetrofitException> {
            override fun onNext(data: T) {
                scope.trySendBlocking(data)
            }
            override fun onError(data: RetrofitException?) {
                scope.channel.close(data)
            }
            override fun onSuccess() {
                scope.channel.close()
            }
        }
}
