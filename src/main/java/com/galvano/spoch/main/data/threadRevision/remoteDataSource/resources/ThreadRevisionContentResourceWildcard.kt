/*
 * Content payload whose fields are the union of the Video and LiveTag payload fields, all nullable
 * with null defaults.
 */
package com.galvano.spoch.main.data.threadRevision.remoteDataSource.resources

import com.google.gson.annotations.SerializedName

data class ThreadRevisionContentResourceWildcard(
    @SerializedName("annotations")
    val annotations: ThreadRevisionAnnotationStatsResource? = null,
    @SerializedName("tags")
    val tags: Boolean? = null,
    @SerializedName("viewInfo")
    val viewInfo: Boolean? = null,
    @SerializedName("recorded")
    val recorded: Boolean? = null,
    @SerializedName("gameDate")
    val gameDate: Boolean? = null
): ThreadRevisionContentResource
