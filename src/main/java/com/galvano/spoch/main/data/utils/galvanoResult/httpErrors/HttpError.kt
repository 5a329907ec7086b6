/*
 * HTTP failure error whose code is the response status code and whose message is the body text,
 * with optional parsed detail entries.
 */
package com.galvano.spoch.main.data.utils.galvanoResult.httpErrors

import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResultError

open class HttpError(val statusCode : Int, body : String, val details : List<HttpBodyDetailError>?) : GalvanoResultError(statusCode, body)
