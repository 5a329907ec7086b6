/*
 * Network error whose message is always the fixed no-internet text, whatever the wrapped
 * throwable's message is.
 */
package com.galvano.spoch.main.data.utils.galvanoResult.exceptionErrors.networkErrors

class ErrorNoInternetConnection(exception: Throwable) : NetworkError(exception) {
    val noInternetMessage = "No internet connection"

    override val message: String get() {
        return noInternetMessage
    }
}
