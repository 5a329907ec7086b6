package com.galvano.spoch.main.data.utils.galvanoResult.exceptionErrors.networkErrors

import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResultError
import com.galvano.spoch.main.data.utils.galvanoResult.exceptionErrors.ExceptionError

/**
 * Represents an error caused by the network [exception]; its message is the exception's message.
 */
open class NetworkError(exception: Throwable) : ExceptionError(GalvanoResultError.DefaultCodes.Network.value,exception) {

    /**
     * Captured once at construction, with a null message becoming empty. Subclasses override
     * getMessage to replace it.
     */
    val networkErrorMessage = exception.message ?: ""

    override val message: String get() {
        return networkErrorMessage;
    }
}
