/*
 * Wraps one Gson-decoded page of annotation reply threads together with its paging values (start,
 * end, max, total), links, permissions and an overall reply count.
 */
package com.galvano.spoch.models.videos.annotations

import com.google.gson.annotations.SerializedName
import com.galvano.spoch.models.common.Link
import java.io.Serializable

/**
 * Only items and total are var, so callers can replace the page's threads and count after decoding
 * while the rest stays fixed.
 */
data class AnnotationReplyResponse(
    @SerializedName("end") val end: String? = null,
    @SerializedName("items") var items: List<AnnotationRepliesModel> = mutableListOf(),
    @SerializedName("links") val links: List<Link> = mutableListOf(),
    @SerializedName("max") val max: Int = 0,
    @SerializedName("start") val start: String? = null,
    @SerializedName("total") var total: Int = 0,
    @SerializedName("permissions") val permissions: List<String> = mutableListOf(),
    @SerializedName("totalReplyCount") val totalReplyCount: Int = 0,
) : Serializable
