/*
 * Declares an empty class with no members or behavior.
 */
package com.galvano.sso.core

class TimeAgoHelper
