/*
 * Plain Exception subtype that carries no message or cause.
 */
package com.galvano.sso.core.exceptions

class InitializationException : Exception()
