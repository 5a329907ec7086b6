/*
 * Base type for thread preview items, holding the initiator, update date and type string each
 * subclass passes up.
 */
package com.galvano.spoch.models.threads.previewitems

import com.google.gson.annotations.SerializedName
import com.galvano.spoch.models.BaseModel
import java.util.Date

open class Item(
        @SerializedName("initiator")
        val initiator: Initiator,

        @SerializedName("updatedDate")
        val updatedDate: Date,

        @SerializedName("type")
        val type: String
) : BaseModel()
