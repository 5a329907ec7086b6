package com.galvano.spoch.models.videos.annotations

import com.google.gson.annotations.SerializedName
import com.galvano.spoch.models.common.Link
import java.io.Serializable

/**
 * start and end may be null; max, total and totalReplyCount are plain ints, so they read as zero
 * when absent from parsed JSON.
 */
data class AnnotationReplyResponse(
    @SerializedName("end") val end: String?,
    @SerializedName("items") var items: List<AnnotationRepliesModel>,
    @SerializedName("links") val links: List<Link>,
    @SerializedName("max") val max: Int,
    @SerializedName("start") val start: String?,
    @SerializedName("total") var total: Int,
    @SerializedName("permissions") val permissions: List<String> = mutableListOf(),
    @SerializedName("totalReplyCount") val totalReplyCount: Int,
) : Serializable
