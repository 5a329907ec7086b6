/*
 * Wraps a result error for a failed info fetch; the message is info:error:code.
 */
package com.galvano.spoch.main.core

import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResultError

class CannotGetInfoException(
    info: String,
   private val source: GalvanoResultError
) : AppManagerException("$info:$source:${source.code}") {
     val error: GalvanoResultError
        get() = source
}
