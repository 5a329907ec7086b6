/*
 * Video content body for a thread revision: an optional recording date, annotation changes and
 * tags, plus a fixed Video type.
 */
package com.galvano.spoch.main.data.threadRevision.remoteDataSource.bodyParams

import com.google.gson.annotations.SerializedName
import com.galvano.spoch.main.data.threadRevision.remoteDataSource.resources.ThreadRevisionContentType
import java.util.Date

data class ThreadRevisionContentVideoParams (
    @SerializedName("recorded")
    val recorded: Date? = null,

    @SerializedName("annotations")
    val annotations: AnnotationsRevisionParams? = null,

    @SerializedName("tags")
    val tags: List<TagParams>? = null
): ThreadRevisionContentParams {
    /**
     * Because this sits in the class body rather than the constructor, callers cannot override it,
     * and equals ignores it.
     */
    @SerializedName("type")
    private val type: ThreadRevisionContentType = ThreadRevisionContentType.Video
}
