/*
 * Full record of one revision: who made it, when, which document version, and its content, whose
 * kind is named by contentType.
 */
package com.galvano.spoch.main.data.threadRevision.remoteDataSource.resources

import com.google.gson.annotations.SerializedName
import com.galvano.spoch.models.members.User
import java.util.Date

data class ThreadRevisionResource(
    @SerializedName("id")
    val id: String,
    @SerializedName("revisedBy")
    val revisedBy: User,
    @SerializedName("revisionDate")
    val revisionDate: Date,
    @SerializedName("documentVersion")
    val documentVersion: Int,
    @SerializedName("title")
    val title: Boolean,
    @SerializedName("description")
    val description: Boolean,
    @SerializedName("contentType")
    val contentType: ThreadRevisionContentType,
    @SerializedName("content")
    var content: ThreadRevisionContentResource
)
