package com.galvano.spoch.main.data.utils

import java.util.HashMap

/**
 * Adds the headers that make a request skip cached answers and fetch fresh data.
 */
class DefaultHttpHeadersHelper : CommonHttpHeadersHelper {

    override fun addCommonHeaders(headers: HashMap<String, String>) {
        addDefaultHeaders(headers)
    }

    fun addDefaultHeaders(headers: MutableMap<String, String>) {
        headers["Cache-Control"] = "no-cache"
    }
}
