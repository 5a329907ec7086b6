/*
 * Base error for a caught throwable: it keeps the throwable as cause and uses its message, or
 * empty text when that is null.
 */
package com.galvano.spoch.main.data.utils.galvanoResult.exceptionErrors

import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResultError

open class ExceptionError(code: Int, val cause: Throwable): GalvanoResultError(code, cause.message ?: "");
