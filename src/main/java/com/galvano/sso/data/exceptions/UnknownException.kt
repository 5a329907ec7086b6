/*
 * Another SSORequestException subtype that passes its three constructors straight to the parent
 * and adds no fields.
 */
package com.galvano.sso.data.exceptions

class UnknownException : SSORequestException {
    constructor(string: String) : super(string)
    constructor() : super()
    constructor(string: String, throwable: Throwable) : super(string, throwable)
}
