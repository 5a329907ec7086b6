/*
 * Exception subtype whose message always says no user has logged in.
 */
package com.galvano.sso.core.exceptions

class NoLoggedInUserException : Exception("No user has logged in yet")
