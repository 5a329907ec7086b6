/*
 * Implements NewsFeedRepository by handing each call to the injected NewsFeedDataSource and
 * returning that source's flow unchanged. The class keeps no state, cache or mapping of its own,
 * so errors, threading and retry behavior all come from the data source.
 */
package com.galvano.spoch.main.data.newsFeed.repository

import com.galvano.spoch.main.data.newsFeed.dataSource.NewsFeedDataSource
import com.galvano.spoch.main.data.newsFeed.dataSource.resources.NewsFeed
import com.galvano.spoch.main.data.newsFeed.dataSource.resources.NewsSummary
import com.galvano.spoch.main.data.newsFeed.dataSource.resources.NewsSummaryPatchRequest
import com.galvano.spoch.main.data.newsFeed.dataSource.resources.NewsTags
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import kotlinx.coroutines.flow.Flow

/**
 * The data source is the only dependency, and it is supplied by the caller.
 */
class NewsFeedRepositoryImpl(
    private val dataSource: NewsFeedDataSource
): NewsFeedRepository {
    override fun getNewsFeed(
        pinned: Boolean?,
        teamId: String,
        continuationToken: String?,
        query: String?,
        newsTypes: List<String>?,
        filterTags: List<String>?
    ): Flow<GalvanoResult<NewsFeed?>> {
        // Arguments are passed through in the same order they are declared, with pinned first and
        // teamId second.
        return dataSource.getNewsFeed(pinned, teamId, continuationToken, query, newsTypes, filterTags)
    }

    override fun postClickedNewsId(
        teamId: String,
        newsId: String,
    ): Flow<GalvanoResult<Void?>> {
        return dataSource.postClickedNewsId(teamId, newsId)
    }

    /**
     * This maps to the data source's getNewsSummary, so the method name differs between the two
     * layers.
     */
    override fun getNewsSummaryById(teamId: String): Flow<GalvanoResult<NewsSummary?>> {
        return dataSource.getNewsSummary(teamId)
    }

    /**
     * The list is forwarded as given, so an empty list is passed on as empty.
     */
    override fun postViewedNewsIds(teamId: String, newsIds: List<String>): Flow<GalvanoResult<Void?>> {
        return dataSource.postViewedNewsIds(teamId, newsIds)
    }

    override fun patchNewsSummary(
        teamId: String,
        patchRequest: NewsSummaryPatchRequest,
    ): Flow<GalvanoResult<NewsSummary?>> {
        // The repository's patch maps to the data source's updateNewsSummary.
        return dataSource.updateNewsSummary(teamId, patchRequest)
    }

    override fun getNewsFeedTags(): Flow<GalvanoResult<NewsTags?>> {
        return dataSource.getNewsFeedTags()
    }

}
