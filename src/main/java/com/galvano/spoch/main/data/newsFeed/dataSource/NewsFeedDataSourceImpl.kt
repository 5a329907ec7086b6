/*
 * Implements NewsFeedDataSource by passing each NewsFeedRetrofitService call as a lambda to
 * transformToGalvanoResult, which runs the suspend request and builds the value the caller
 * receives. None of these methods is itself suspending, so calling one does not by itself perform
 * the request. Only postViewedNewsIds reshapes its input. The other methods pass their arguments
 * straight through.
 */
package com.galvano.spoch.main.data.newsFeed.dataSource

import com.galvano.spoch.main.data.newsFeed.dataSource.resources.NewsSummaryPatchRequest
import com.galvano.spoch.main.data.newsFeed.dataSource.resources.ViewedNewsIdsRequest
import com.galvano.spoch.main.data.utils.transformToGalvanoResult
import kotlinx.coroutines.CoroutineScope

/**
 * Each method hands the injected scope's coroutineContext to transformToGalvanoResult, so changing
 * that scope changes the context for all six endpoints.
 */
class NewsFeedDataSourceImpl constructor(
    val scope: CoroutineScope,
    val retrofitService: NewsFeedRetrofitService
) : NewsFeedDataSource {

    override fun getNewsFeed(
        pinned: Boolean?,
        teamId: String,
        continuationToken: String?,
        query: String?,
        newsTypes: List<String>?,
        filterTags: List<String>?
    ) = transformToGalvanoResult(scope.coroutineContext) {
        // Named arguments are needed because the service's parameter order differs from this
        // method's: newsTypes comes before continuationToken there. pageSize and endDate are
        // always null, and Retrofit leaves null @Query values out of the URL.
        retrofitService.getNewsFeed(
            teamId = teamId,
            newsTypes = newsTypes,
            continuationToken = continuationToken,
            pinned = pinned,
            pageSize = null,
            filterTags = filterTags,
            query = query,
            endDate = null
        )
    }

    /**
     * The service returns Response<Void>, so the result carries a status but no parsed body.
     */
    override fun postClickedNewsId(teamId: String, newsId: String) =
        transformToGalvanoResult(scope.coroutineContext) {
            retrofitService.postClickedNewsId(teamId, newsId)
        }

    override fun getNewsSummary(teamId: String) =
        transformToGalvanoResult(scope.coroutineContext) {
            retrofitService.getNewsSummary(teamId)
        }

    override fun postViewedNewsIds(
        teamId: String,
        viewedNewsIds: List<String>
    ) = transformToGalvanoResult(scope.coroutineContext) {
        // Wraps the caller's id list in ViewedNewsIdsRequest because the endpoint takes a JSON
        // body rather than query or path values.
        retrofitService.postViewedNewsIds(
            teamId,
            ViewedNewsIdsRequest(newsIds = viewedNewsIds)
        )
    }

    override fun updateNewsSummary(
        teamId: String,
        patchRequest: NewsSummaryPatchRequest
    ) = transformToGalvanoResult(scope.coroutineContext) {
        retrofitService.updateNewsSummary(teamId, patchRequest)
    }

    /**
     * Takes no teamId because the tags route is not team-scoped.
     */
    override fun getNewsFeedTags() =
        transformToGalvanoResult(scope.coroutineContext) {
            retrofitService.getNewsFeedTags()
        }
}
