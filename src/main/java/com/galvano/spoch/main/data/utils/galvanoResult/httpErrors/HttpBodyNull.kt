/*
 * Error for an HTTP response whose body is null; it carries the HttpBodyNull default code and a
 * fixed message.
 */
package com.galvano.spoch.main.data.utils.galvanoResult.httpErrors

import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResultError

class HttpBodyNull(statusCode : Int) : GalvanoResultError(code = GalvanoResultError.DefaultCodes.HttpBodyNull.value, message = "Response body is null")
