/*
 * Top-level revision body. Every field is nullable, so a revision may carry any subset of title,
 * description and content.
 */
package com.galvano.spoch.main.data.threadRevision.remoteDataSource.bodyParams

import com.google.gson.annotations.SerializedName

data class ThreadRevisionParams (
    @SerializedName("title")
    val title: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("content")
    val content: ThreadRevisionContentParams? = null
)
