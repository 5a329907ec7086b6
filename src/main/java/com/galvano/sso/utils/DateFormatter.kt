/*
 * Declares DateFormatter as a singleton object with no members.
 */
package com.galvano.sso.utils

object DateFormatter
