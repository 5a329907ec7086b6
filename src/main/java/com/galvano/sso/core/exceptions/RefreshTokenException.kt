/*
 * IOException subtype; cause-only and empty constructors are module-internal, the message
 * constructor is public.
 */
package com.galvano.sso.core.exceptions

import java.io.IOException

class RefreshTokenException : IOException {
    internal constructor(cause: Throwable?) : super(cause) {}
    internal constructor() : super() {}

    constructor(message: String) : super(message) {

    }
}
