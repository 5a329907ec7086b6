/*
 * Wraps a cancellation throwable with the Cancellation default code; its message is always the
 * fixed exception name, never the throwable's message.
 */
package com.galvano.spoch.main.data.utils.galvanoResult.exceptionErrors

import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResultError

class CancellationError(exception: Throwable) : ExceptionError(GalvanoResultError.DefaultCodes.Cancellation.value, exception) {

    val exceptionName = "CancellationException"

    override val message: String get() {
        return exceptionName;
    }
}
