/*
 * One response of revision history from the remote source, holding the revisions plus a total,
 * links and permission strings.
 */
package com.galvano.spoch.main.data.threadRevision.remoteDataSource.resources

import com.google.gson.annotations.SerializedName
import com.galvano.spoch.models.common.Link

data class ThreadRevisionHistoryResourceCollection(
    @SerializedName("items")
    val items: List<ThreadRevisionResource>,
    @SerializedName("total")
    val total: Int,
    @SerializedName("links")
    val links: List<Link>,
    @SerializedName("permissions")
    val permissions: List<String>
)
