/*
 * Contract for adding shared HTTP headers into a caller-supplied mutable map.
 */
package com.galvano.spoch.main.data.utils

import java.util.HashMap

interface CommonHttpHeadersHelper {
    fun addCommonHeaders(headers: HashMap<String, String>)
}
