/*
 * Exception with no message, told apart from others only by its type.
 */
package com.galvano.spoch.main.ui.bootActivity

class DeprecatedVersionException : Exception()
