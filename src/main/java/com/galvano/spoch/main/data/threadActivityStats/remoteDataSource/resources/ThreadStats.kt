/*
 * Holds one thread's statistics as read by Gson: the nested ContentStats, the content type and the
 * thread id, each of which may be null, plus viewer counts that default to 0.
 */
package com.galvano.spoch.main.data.threadActivityStats.remoteDataSource.resources

import com.google.gson.annotations.SerializedName
import com.galvano.spoch.models.BaseModel

data class ThreadStats(
    @SerializedName("contentStats") val contentStats: ContentStats?,
    @SerializedName("contentType") val contentType: String?,
    @SerializedName("expectedViewers") val expectedViewers: Int = 0,
    @SerializedName("threadId") val threadId: String?,
    @SerializedName("viewers") val viewers: Int = 0,
) : BaseModel()
