/*
 * Request exception that stores an HTTP status code, with an optional message and cause.
 */
package com.galvano.sso.data.exceptions

open class HttpException : SSORequestException {
    val statusCode: Int

    constructor(httpStatusCode: Int, framewrokMessage: String) : super(framewrokMessage) {
        statusCode = httpStatusCode
    }

    /**
     * Uses SSORequestException's no-argument constructor, so message and cause stay unset.
     */
    constructor(responseStatusCode: Int) {
        statusCode = responseStatusCode

    }

    constructor(httpStatusCode: Int, frameworkMessage: String, cause: Throwable) : super(
        frameworkMessage,
        cause
    ) {
        statusCode = httpStatusCode
    }
}
