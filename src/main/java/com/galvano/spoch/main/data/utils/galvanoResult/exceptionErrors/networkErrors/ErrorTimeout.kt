/*
 * Network error whose message is always the fixed timeout text instead of the throwable's message.
 */
package com.galvano.spoch.main.data.utils.galvanoResult.exceptionErrors.networkErrors

class ErrorTimeout(exception: Throwable) : NetworkError(exception) {

    val timeoutMessage = "Request timeout"

    override val message: String get() {
        return timeoutMessage
    }
}
