/*
 * CancellationException with a message; a non-null cause is attached through initCause.
 */
package com.galvano.spoch.utils

import java.util.concurrent.CancellationException

class RequestErrorCancellationException(message: String, cause: Throwable?) :
	CancellationException(message) {

	init {
		if (cause != null) {
			initCause(cause)
		}
	}
}
