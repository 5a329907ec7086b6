/*
 * Content payload for the Video content type: three required flags plus optional annotation stats,
 * carried as a revision's content through the shared interface.
 */
package com.galvano.spoch.main.data.threadRevision.remoteDataSource.resources

import com.google.gson.annotations.SerializedName

data class ThreadRevisionContentVideoResource(
    @SerializedName("annotations")
    val annotations: ThreadRevisionAnnotationStatsResource? = null,
    @SerializedName("tags")
    val tags: Boolean,
    @SerializedName("viewInfo")
    val viewInfo: Boolean,
    @SerializedName("recorded")
    val recorded: Boolean
): ThreadRevisionContentResource
