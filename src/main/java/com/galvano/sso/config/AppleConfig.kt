/*
 * Declares an empty class with no parameters, fields or behavior.
 */
package com.galvano.sso.config

class AppleConfig()
