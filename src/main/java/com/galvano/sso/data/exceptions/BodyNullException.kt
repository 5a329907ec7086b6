/*
 * An HttpException subtype that carries only a response status code, with no message.
 */
package com.galvano.sso.data.exceptions

class BodyNullException(httpStatusCode: Int) : HttpException(httpStatusCode)
