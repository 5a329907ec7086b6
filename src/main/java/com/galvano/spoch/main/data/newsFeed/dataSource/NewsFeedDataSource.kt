package com.galvano.spoch.main.data.newsFeed.dataSource

import com.galvano.spoch.main.data.newsFeed.dataSource.resources.NewsSummaryPatchRequest
import kotlinx.coroutines.flow.Flow

interface NewsFeedDataSource {
    /**
     * Every parameter accepts null. The flow's element type is unchecked, so callers must cast
     * what it emits.
     */
    fun getNewsFeed(
        refresh: Boolean?,
        cursor: String?,
        query: String?,
        sort: String?,
        ids: List<String>?,
        excludedIds: List<String>?,
    ): Flow<*>

    fun getNewsItem(newsId: String, query: String?): Flow<*>
    fun getNewsSummary(newsId: String): Flow<*>
    fun getNewsByIds(newsId: String, ids: List<String>): Flow<*>
    fun patchNewsSummary(newsId: String, body: NewsSummaryPatchRequest): Flow<*>
    fun getNewsCategories(): Flow<*>
}
