package com.galvano.spoch.utils

import android.util.Base64

/**
 * Encodes values that travel inside a URL path.
 */
object EncoderUtil {
    /**
     * Base64url (the URL-safe alphabet) of the text's UTF-8 bytes, on one line.
     */
    @JvmStatic
    fun base64UrlEncode(text: String): String =
        Base64.encodeToString(text.toByteArray(Charsets.UTF_8), Base64.URL_SAFE or Base64.NO_WRAP)
}
