/*
 * Holds one detail entry of an HTTP error body: its code and its message.
 */
package com.galvano.spoch.main.data.utils.galvanoResult.httpErrors

data class HttpBodyDetailError(
    val code: String,
    val message: String,
)
