/*
 * Gson parsing target for one entry of an error body's "errors" array; every field is nullable and
 * stays null when its key is absent from the JSON.
 */
package com.galvano.spoch.main.data.utils.galvanoResult.httpErrors.jsonErrorWrappers

import com.google.gson.annotations.SerializedName

class BodyDetailErrorMaskItem(
    @SerializedName("code")
    private var code: String? = null,
    @SerializedName("message")
    private var message: String? = null,
    @SerializedName("httpCode")
    private var httpCode: Int? = null
) {
        fun getCode(): String? {
            return code
        }

        fun getMessage(): String? {
            return message
        }
}
