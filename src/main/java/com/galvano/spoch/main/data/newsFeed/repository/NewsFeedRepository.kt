/*
 * Declares the news feed operations the app layer calls. Each returns a Flow of GalvanoResult
 * whose payload may be null, and no method takes a callback or returns a value directly.
 */
package com.galvano.spoch.main.data.newsFeed.repository

import com.galvano.spoch.main.data.newsFeed.dataSource.resources.NewsFeed
import com.galvano.spoch.main.data.newsFeed.dataSource.resources.NewsSummary
import com.galvano.spoch.main.data.newsFeed.dataSource.resources.NewsSummaryPatchRequest
import com.galvano.spoch.main.data.newsFeed.dataSource.resources.NewsTags
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import kotlinx.coroutines.flow.Flow

/**
 * Each method gives the data source's flow of one news endpoint.
 */
interface NewsFeedRepository {
    /**
     * Only teamId is non-null. Pinned state, continuation token, query, news types and filter tags
     * may each be passed as null.
     */
    fun getNewsFeed(
        pinned: Boolean?,
        teamId: String,
        continuationToken: String?,
        query: String?,
        newsTypes: List<String>?,
        filterTags: List<String>?
    ): Flow<GalvanoResult<NewsFeed?>>

    /**
     * Records a click on one news item.
     */
    fun postClickedNewsId(
        teamId: String,
        newsId: String,
    ): Flow<GalvanoResult<Void?>>

    /**
     * Takes only a team id; no summary id is passed despite the name.
     */
    fun getNewsSummaryById(
        teamId: String,
    ): Flow<GalvanoResult<NewsSummary?>>

    /**
     * Records the news items seen.
     */
    fun postViewedNewsIds(
        teamId: String,
        newsIds: List<String>,
    ): Flow<GalvanoResult<Void?>>

    /**
     * The flow carries the summary returned for the patched team.
     */
    fun patchNewsSummary(
        teamId: String,
        patchRequest: NewsSummaryPatchRequest
    ): Flow<GalvanoResult<NewsSummary?>>

    /**
     * Takes no team id, unlike every other method here.
     */
    fun getNewsFeedTags(): Flow<GalvanoResult<NewsTags?>>
}
