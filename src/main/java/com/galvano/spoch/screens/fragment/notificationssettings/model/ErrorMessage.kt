/*
 * Base error value holding an optional cause that subclasses extend.
 */
package com.galvano.spoch.screens.fragment.notificationssettings.model

open class ErrorMessage(val cause: Throwable?)
