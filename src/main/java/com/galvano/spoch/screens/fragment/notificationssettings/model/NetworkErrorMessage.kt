/*
 * Extends ErrorMessage with an integer status code alongside the optional cause.
 */
package com.galvano.spoch.screens.fragment.notificationssettings.model

class NetworkErrorMessage(
        val statusCode: Int,
        cause: Throwable?,
) : ErrorMessage(cause)
