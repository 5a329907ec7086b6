/*
 * Request body for annotation changes: annotations to create or update, plus identifiers of
 * annotations to delete. Either list may be null.
 */
package com.galvano.spoch.main.data.threadRevision.remoteDataSource.bodyParams

import com.google.gson.annotations.SerializedName
import com.galvano.spoch.models.videos.annotations.AnnotationRequest

data class AnnotationsRevisionParams (
    @SerializedName("updates")
    val updates: List<AnnotationRequest>? = null,

    @SerializedName("deletes")
    val deletes: List<String>? = null
)
