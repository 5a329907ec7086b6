/*
 * SSORequestException subtype with the same three constructors: message only, none, or message
 * with cause.
 */
package com.galvano.sso.data.exceptions

class NetworkException : SSORequestException {
    constructor(string: String) : super(string)
    constructor(): super()
    constructor(string: String, throwable: Throwable) : super(string, throwable)
}
