/*
 * Holds two required integer counters that the content resource classes can attach as optional
 * annotation stats.
 */
package com.galvano.spoch.main.data.threadRevision.remoteDataSource.resources

import com.google.gson.annotations.SerializedName

data class ThreadRevisionAnnotationStatsResource(
    @SerializedName("updatesCount")
    val updatesCount: Int,
    @SerializedName("deletesCount")
    val deletesCount: Int
)
