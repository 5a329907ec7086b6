/*
 * Exception with no message; it carries meaning only through its type.
 */
package com.galvano.spoch.main.ui.bootActivity

class TerminateException : Exception()
