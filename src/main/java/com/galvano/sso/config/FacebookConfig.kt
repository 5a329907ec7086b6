/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.galvano.sso.config

class FacebookConfig
