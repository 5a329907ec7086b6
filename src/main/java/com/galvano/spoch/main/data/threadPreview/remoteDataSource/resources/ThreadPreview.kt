/*
 * Response body of a thread preview lookup, which Gson fills from the JSON keys invalidThreadIds
 * and items.
 */
package com.galvano.spoch.main.data.threadPreview.remoteDataSource.resources

import com.google.gson.annotations.SerializedName
import com.galvano.spoch.models.BaseModel
import com.galvano.spoch.models.threads.Thread

data class ThreadPreview(
    @SerializedName("invalidThreadIds")
    val invalidThreadIds: List<String>,
    @SerializedName("items")
    val items: List<Thread>
) : BaseModel()
