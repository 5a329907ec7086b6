/*
 * Exception with no message; callers can only match it by type.
 */
package com.galvano.spoch.main.ui.bootActivity

class NetworkErrorException : Exception()
