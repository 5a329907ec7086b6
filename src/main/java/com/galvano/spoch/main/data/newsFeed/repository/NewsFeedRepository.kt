package com.galvano.spoch.main.data.newsFeed.repository

import com.galvano.spoch.main.data.newsFeed.dataSource.resources.NewsSummaryPatchRequest
import kotlinx.coroutines.flow.Flow

/**
 * Every method returns Flow<*>, so the element type is not fixed here; callers check or cast what
 * is emitted.
 */
interface NewsFeedRepository {
    fun getNewsFeed(
        cache: Boolean?,
        userId: String,
        homeNews: String?,
        news: String?,
        community: List<String>?,
        feed: List<String>?
    ): Flow<*>

    fun getNewsSummary(
        teamId: String?,
        newsId: String,
    ): Flow<*>

    fun getNewsSummaryById(
        newsId: String?,
    ): Flow<*>

    fun getNewsSummaryTags(
        teamId: String,
        newsIds: List<String>,
    ): Flow<*>

    fun patchNewsSummary(
        userId: String?,
        newsId: NewsSummaryPatchRequest?
    ): Flow<*>

    fun getNewsFeedStatus(): Flow<*>
}
