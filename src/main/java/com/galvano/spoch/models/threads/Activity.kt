/*
 * Carries one thread activity mapped from JSON keys: ids, a document version and preview items.
 */
package com.galvano.spoch.models.threads

import com.google.gson.annotations.SerializedName
import com.galvano.spoch.models.BaseModel
import com.galvano.spoch.models.threads.previewitems.Item

class Activity : BaseModel() {

    @SerializedName("id")
    private var id: String? = null

    @SerializedName("threadId")
    private var threadId: String? = null

    @SerializedName("documentVersion")
    private var documentVersion: Int = 0

    /**
     * Starts empty rather than null when built through Kotlin.
     */
    @SerializedName("items")
    val items: MutableList<Item> = mutableListOf()
}
