package com.galvano.spoch.main.data.newsFeed.repository

import com.galvano.spoch.main.data.newsFeed.dataSource.NewsFeedDataSource
import com.galvano.spoch.main.data.newsFeed.dataSource.resources.NewsSummaryPatchRequest
import kotlinx.coroutines.flow.Flow

/**
 * Pure pass-through: every argument, nulls included, goes to the data source unchanged, and its
 * Flow is returned as is.
 */
class NewsFeedRepositoryImpl(
    private val dataSource: NewsFeedDataSource
): NewsFeedRepository {
    override fun getNewsFeed(
        cache: Boolean?,
        userId: String,
        homeNews: String?,
        news: String?,
        community: List<String>?,
        feed: List<String>?

    ): Flow<*> {
        return dataSource.getNewsFeed(cache, userId, homeNews, news, community, feed)
    }

    override fun getNewsSummary(
        teamId: String?,
        newsId: String,
    ): Flow<*> {
        return dataSource.getNewsSummary(teamId, newsId)
    }

    override fun getNewsSummaryById(newsId: String?): Flow<*> {
        return dataSource.getNewsSummaryById(newsId)
    }

    override fun getNewsSummaryTags(teamId: String, newsIds: List<String>): Flow<*> {
        // Tags come from the data source's getNewsByIds, keyed by team and the given IDs.
        return dataSource.getNewsByIds(teamId, newsIds)
    }

    override fun patchNewsSummary(
        userId: String?,
        newsId: NewsSummaryPatchRequest?,
    ): Flow<*> {
        return dataSource.patchNewsSummary(userId, newsId)
    }

    override fun getNewsFeedStatus(): Flow<*> {
        // Status is served by the data source's getNewsCategories.
        return dataSource.getNewsCategories()
    }

}
