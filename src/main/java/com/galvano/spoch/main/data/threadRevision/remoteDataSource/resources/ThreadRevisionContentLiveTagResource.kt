/*
 * Content payload for the LiveTag content type: one required flag plus optional annotation stats,
 * carried as a revision's content through the shared interface.
 */
package com.galvano.spoch.main.data.threadRevision.remoteDataSource.resources

import com.google.gson.annotations.SerializedName

data class ThreadRevisionContentLiveTagResource(
    @SerializedName("annotations")
    val annotations: ThreadRevisionAnnotationStatsResource? = null,
    @SerializedName("gameDate")
    val gameDate: Boolean,
): ThreadRevisionContentResource
