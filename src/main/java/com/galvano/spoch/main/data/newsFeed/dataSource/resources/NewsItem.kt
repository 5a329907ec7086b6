/*
 * Gson-mapped news entry with text, publish and pin-until time strings, viewed, clicked and pinned
 * flags, tags and attachments; hasUrl tells whether a usable link is present.
 */
package com.galvano.spoch.main.data.newsFeed.dataSource.resources

import com.google.gson.annotations.SerializedName
import com.galvano.spoch.models.BaseModel

data class NewsItem(
    @SerializedName("attachments")
    val newsAttachments: List<NewsAttachment> = emptyList(),
    @SerializedName("content")
    val content: String?,
    @SerializedName("id")
    val id: String,
    @SerializedName("isClicked")
    val isClicked: Boolean = false,
    @SerializedName("isPinned")
    val isPinned: Boolean = false,
    @SerializedName("isViewed")
    val isViewed: Boolean = false,
    @SerializedName("published")
    val published: String,
    @SerializedName("pinUntil")
    val pinUntil: String?,
    @SerializedName("tags")
    val tags: List<NewsTag> = emptyList(),
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("url")
    val url: String?
) : BaseModel() {
    /**
     * True only when url is neither null, empty nor whitespace, so "  " gives false and "x" gives
     * true.
     */
    fun hasUrl(): Boolean {
        return url.isNullOrBlank().not()
    }
}
