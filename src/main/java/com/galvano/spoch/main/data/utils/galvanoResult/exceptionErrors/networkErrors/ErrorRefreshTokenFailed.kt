/*
 * Network error for a failed token refresh; its message is the throwable's message, or empty text
 * when that is null.
 */
package com.galvano.spoch.main.data.utils.galvanoResult.exceptionErrors.networkErrors

class ErrorRefreshTokenFailed(exception: Throwable) : NetworkError(exception) {

    val refreshFailureMessage = exception.message ?: "";

    override val message: String get() {
        return refreshFailureMessage;
    }

}
