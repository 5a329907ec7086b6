/*
 * Gson-mapped page of news with regular items, pinned items kept in a separate list, and paging
 * fields.
 */
package com.galvano.spoch.main.data.newsFeed.dataSource.resources

import com.google.gson.annotations.SerializedName
import com.galvano.spoch.models.BaseModel

data class NewsFeed(
    @SerializedName("hasMorePages")
    val hasMorePages: Boolean = false,
    @SerializedName("continuationToken")
    val continuationToken: String?,
    @SerializedName("items")
    val newsItems: List<NewsItem> = emptyList(),
    @SerializedName("pinned")
    val pinnedNewsItems: List<NewsItem> = emptyList()
) : BaseModel()
