/*
 * Network error with no overrides, so it keeps the Network code and the throwable's message.
 */
package com.galvano.spoch.main.data.utils.galvanoResult.exceptionErrors.networkErrors

class UnknownNetworkError(exception: Throwable) : NetworkError(exception)
