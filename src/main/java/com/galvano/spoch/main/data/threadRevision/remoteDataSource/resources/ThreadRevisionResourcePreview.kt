/*
 * Lighter form of a revision with the same id, author, date, version and contentType fields, but
 * no title, description or content.
 */
package com.galvano.spoch.main.data.threadRevision.remoteDataSource.resources

import com.google.gson.annotations.SerializedName
import com.galvano.spoch.models.members.User
import java.util.Date

data class ThreadRevisionResourcePreview(
    @SerializedName("id")
    val id: String,
    @SerializedName("revisedBy")
    val revisedBy: User,
    @SerializedName("revisionDate")
    val revisionDate: Date,
    @SerializedName("documentVersion")
    val documentVersion: Int,
    @SerializedName("contentType")
    val contentType: ThreadRevisionContentType
)
