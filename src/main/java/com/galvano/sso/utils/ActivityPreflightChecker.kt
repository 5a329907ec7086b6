/*
 * Declares an empty class whose only member is an empty companion object.
 */
package com.galvano.sso.utils

class ActivityPreflightChecker {

    companion object
}
