/*
 * Holds a thread's drawing and tagging counts, which Gson reads from JSON under the keys given.
 * Each count defaults to 0 when it is not passed in.
 */
package com.galvano.spoch.main.data.threadActivityStats.remoteDataSource.resources

import com.google.gson.annotations.SerializedName
import com.galvano.spoch.models.BaseModel

data class ContentStats(
    @SerializedName("drawingUsers") val drawingUsers: Int = 0,
    @SerializedName("expectedDrawers") val expectedDrawers: Int = 0,
    @SerializedName("expectedTaggers") val expectedTaggers: Int = 0,
    @SerializedName("tagCount") val tagCount: Int = 0,
    @SerializedName("taggingUsers") val taggingUsers: Int = 0,
) : BaseModel()
