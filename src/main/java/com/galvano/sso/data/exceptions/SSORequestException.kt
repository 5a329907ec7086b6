/*
 * Unchecked base of the request exceptions, with constructors for a message, nothing, or a message
 * and cause.
 */
package com.galvano.sso.data.exceptions

open class SSORequestException : RuntimeException {
    constructor(string: String) : super(string)
    constructor() : super()
    constructor(string: String, throwable: Throwable) : super(string, throwable)
}
