/*
 * Gson parsing target for the "errors" array of an HTTP error body; the list starts empty and
 * stays empty when the key is absent.
 */
package com.galvano.spoch.main.data.utils.galvanoResult.httpErrors.jsonErrorWrappers

import com.google.gson.annotations.SerializedName

class BodyDetailErrorMaskCollection(
    @SerializedName("errors")
    private var errors: ArrayList<BodyDetailErrorMaskItem> = ArrayList()
) {

        fun getErrors(): ArrayList<BodyDetailErrorMaskItem> {
            return errors
        }
}
