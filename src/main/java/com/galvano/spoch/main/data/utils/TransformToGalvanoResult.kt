/*
 * Wraps a suspending Retrofit call in a cold flow that emits Loading and then at most one Success
 * or Error. The call runs in the supplied context each time the flow is collected. Thrown network
 * and cancellation exceptions are mapped to error results, and any other exception is rethrown to
 * the collector. For a non-2xx response the error body is read and, when it parses, split into
 * coded detail errors that are kept alongside the raw text.
 */
package com.galvano.spoch.main.data.utils

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.data.utils.galvanoResult.exceptionErrors.CancellationError
import com.galvano.spoch.main.data.utils.galvanoResult.exceptionErrors.networkErrors.ErrorNoInternetConnection
import com.galvano.spoch.main.data.utils.galvanoResult.exceptionErrors.networkErrors.ErrorRefreshTokenFailed
import com.galvano.spoch.main.data.utils.galvanoResult.exceptionErrors.networkErrors.ErrorTimeout
import com.galvano.spoch.main.data.utils.galvanoResult.exceptionErrors.networkErrors.NetworkError
import com.galvano.spoch.main.data.utils.galvanoResult.exceptionErrors.networkErrors.UnknownNetworkError
import com.galvano.spoch.main.data.utils.galvanoResult.httpErrors.HttpBodyDetailError
import com.galvano.spoch.main.data.utils.galvanoResult.httpErrors.HttpBodyNull
import com.galvano.spoch.main.data.utils.galvanoResult.httpErrors.HttpError
import com.galvano.spoch.main.data.utils.galvanoResult.httpErrors.jsonErrorWrappers.BodyDetailErrorMaskCollection
import com.galvano.sso.core.exceptions.RefreshTokenException
import io.reactivex.exceptions.UndeliverableException
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

@Suppress("UNCHECKED_CAST")
fun <T> transformToGalvanoResult(
    context: CoroutineContext,
    block: suspend () -> Response<T>,
) =
    flow<GalvanoResult<T>> {
        emit(GalvanoResult.Loading())
        val response = try {
            // withContext moves only the call itself to the given context, while emissions stay in
            // the collector's context as flow requires.
            withContext(context) {
                block()
            }
        } catch (ex: Throwable) {
            var networkError: NetworkError? = null
            // Order matters because when takes the first match: ConnectException and
            // SocketTimeoutException are both IOExceptions and would otherwise fall into the
            // generic branch.
            networkError = when (ex) {
                is ConnectException -> ErrorNoInternetConnection(ex)
                is SocketTimeoutException -> ErrorTimeout(ex)
                is RefreshTokenException -> ErrorRefreshTokenFailed(ex)
                is IOException -> UnknownNetworkError(ex)
                else -> null
            }
            val errorResult = when {
                networkError != null -> GalvanoResult.Error(networkError)
                ex is InterruptedException -> GalvanoResult.Error(
                    CancellationError(
                        ex
                    )
                )
                // On the JVM, coroutine cancellation throws this exception type, so a cancelled
                // call is caught here.
                ex is CancellationException -> GalvanoResult.Error(
                    CancellationError(
                        ex
                    )
                )
                ex is UndeliverableException -> GalvanoResult.Error(
                    CancellationError(
                        ex
                    )
                )
                else -> null
            }
            when {
                // Cancellation-type failures end the flow silently, so the collector sees Loading
                // and nothing else.
                errorResult?.cause is CancellationError -> return@flow
                else -> {
                    if (errorResult == null)
                        throw ex
                    emit(errorResult)
                    return@flow
                }
            }
        }

        when {
            // The cast is unchecked since T is erased, so a null body reaches Success as null
            // rather than failing here.
            response.isSuccessful -> emit(
                GalvanoResult.Success(
                    response.body() as T,
                    response.code()
                )
            )
            else -> {
                // The error body is a one-shot stream, so its text is read once and reused for
                // both parsing and the HttpError.
                val rawErrorString = response.errorBody()?.string()
                response.errorBody()?.close()
                val errorResult = if (rawErrorString == null) {
                    GalvanoResult.Error(HttpBodyNull(response.code()))
                } else {
                    var bodyDetailError: ArrayList<HttpBodyDetailError>? = null
                    // A blank body skips parsing, so the result is HttpError with the raw text and
                    // a null detail list.
                    if (rawErrorString.isNotBlank()) {
                        try {
                            val type = object : TypeToken<BodyDetailErrorMaskCollection>() {}.type
                            val parsedDetailedErrors: BodyDetailErrorMaskCollection =
                                Gson().fromJson(rawErrorString, type)
                            val errorList = ArrayList<HttpBodyDetailError>()
                            // Missing code or message fields become empty strings.
                            parsedDetailedErrors.getErrors().forEach {
                                errorList.add(
                                    HttpBodyDetailError(
                                        it.getCode() ?: "",
                                        it.getMessage() ?: ""
                                    )
                                )
                            }
                            // Assigned only after the whole loop, so a failure midway leaves the
                            // detail list null rather than partial.
                            bodyDetailError = errorList
                        } catch (ex: Throwable) {
                            // Parse failures are only logged; the error is still emitted with the
                            // raw body text.
                            Log.w("parser", "Could not parse json into a supported Error class")
                        }
                    }
                    GalvanoResult.Error(
                        HttpError(response.code(), rawErrorString, bodyDetailError)
                    )
                }
                emit(errorResult)
            }
        }
    }
