/*
 * Abstract unchecked exception base with message, empty, and message-with-cause constructors.
 */
package com.galvano.spoch.main.core

abstract class AppManagerException : RuntimeException {
    constructor(message: String) : super(message)
    
    constructor() : super()
    
    constructor(message: String, cause: Throwable) : super(message, cause)
}
