/*
 * Abstract session type whose subclasses must supply a token string.
 */
package com.galvano.spoch.main.core

abstract class AppSession {
    abstract val token:String
}
