package com.galvano.spoch.networks

import kotlin.coroutines.CoroutineContext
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
    @JvmStatic
    fun transformToResult(context: CoroutineContext, flowSupplier: () -> Flow<Any?>):
            Flow<Result<Any?>> = flow {
        // Overwritten for every item, so only the last value or the error is kept.
        var result: Result<Any?>? = null
        withContext(context) {
            flowSupplier.invoke()
                .catch { e -> result = Result.Error(e) }
                .collect { data -> result = Result.Success(data) }
        }
        // Throws NullPointerException if the flow completes without emitting or failing.
        emit(result!!)
    }
}
