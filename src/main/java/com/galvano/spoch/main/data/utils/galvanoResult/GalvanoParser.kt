/*
 * Declares GalvanoParser as a singleton object that holds no members.
 */
package com.galvano.spoch.main.data.utils.galvanoResult

object GalvanoParser
