/*
 * Defines the data-source contract for a team's news: feed reads with a continuation token and
 * filters, the team's news summary and its updates, feed tags, and reporting clicked and viewed
 * news.
 */
package com.galvano.spoch.main.data.newsFeed.dataSource

import com.galvano.spoch.main.data.newsFeed.dataSource.resources.NewsFeed
import com.galvano.spoch.main.data.newsFeed.dataSource.resources.NewsSummary
import com.galvano.spoch.main.data.newsFeed.dataSource.resources.NewsSummaryPatchRequest
import com.galvano.spoch.main.data.newsFeed.dataSource.resources.NewsTags
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import kotlinx.coroutines.flow.Flow

interface NewsFeedDataSource {
    /**
     * Every parameter but teamId accepts null; a null one is left out of the query.
     */
    fun getNewsFeed(
        pinned: Boolean?,
        teamId: String,
        continuationToken: String?,
        query: String?,
        newsTypes: List<String>?,
        filterTags: List<String>?,
    ): Flow<GalvanoResult<NewsFeed?>>

    /**
     * Results carry Void?, so success is signalled by the GalvanoResult state, not by a payload.
     */
    fun postClickedNewsId(teamId: String, newsId: String): Flow<GalvanoResult<Void?>>
    fun getNewsSummary(teamId: String): Flow<GalvanoResult<NewsSummary?>>
    fun postViewedNewsIds(teamId: String, viewedNewsIds: List<String>): Flow<GalvanoResult<Void?>>
    /**
     * Takes a NewsSummaryPatchRequest and yields a NewsSummary that is nullable, as in
     * getNewsSummary.
     */
    fun updateNewsSummary(teamId: String, patchRequest: NewsSummaryPatchRequest): Flow<GalvanoResult<NewsSummary?>>
    fun getNewsFeedTags(): Flow<GalvanoResult<NewsTags?>>
}
