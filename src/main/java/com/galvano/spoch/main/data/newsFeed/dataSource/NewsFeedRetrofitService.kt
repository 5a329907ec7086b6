/*
 * Declares the Retrofit HTTP interface for the news feed, whose implementation Retrofit generates.
 * Each suspend method fills {teamId} and {newsId} from its @Path arguments and appends its @Query
 * values. Every method returns a Response wrapper, so HTTP error statuses arrive as values rather
 * than exceptions. All routes are team-scoped except the tag lookup.
 */
package com.galvano.spoch.main.data.newsFeed.dataSource

import com.galvano.spoch.main.data.newsFeed.dataSource.resources.NewsFeed
import com.galvano.spoch.main.data.newsFeed.dataSource.resources.NewsSummary
import com.galvano.spoch.main.data.newsFeed.dataSource.resources.NewsSummaryPatchRequest
import com.galvano.spoch.main.data.newsFeed.dataSource.resources.NewsTags
import com.galvano.spoch.main.data.newsFeed.dataSource.resources.ViewedNewsIdsRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface NewsFeedRetrofitService {
    /**
     * Each element of newsTypes or filterTags becomes a separate repeated query parameter, and any
     * null argument is omitted. The null default on pageSize lets callers leave it out.
     */
    @GET("v1/teams/{teamId}/news")
    suspend fun getNewsFeed(
        @Path("teamId") teamId: String,
        @Query("newsTypes") newsTypes: List<String>?,
        @Query("continuationToken") continuationToken: String?,
        @Query("pinned") pinned: Boolean?,
        @Query("pageSize") pageSize: Int? = null,
        @Query("filterTags") filterTags: List<String>?,
        @Query("query") query: String?,
        @Query("endDate") endDate: String?
    ): Response<NewsFeed>

    /**
     * Shares its path with updateNewsSummary, so both read and patch the same summary resource.
     */
    @GET("v1/teams/{teamId}/news/summary")
    suspend fun getNewsSummary(
        @Path("teamId") teamId: String
    ): Response<NewsSummary>

    /**
     * Both ids go in the path and no body is sent. Void means any response body is ignored.
     */
    @POST("v1/teams/{teamId}/news/{newsId}/clicks")
    suspend fun postClickedNewsId(
        @Path("teamId") teamId: String,
        @Path("newsId") newsId: String
    ): Response<Void>

    @GET("v1/news/tags")
    suspend fun getNewsFeedTags(): Response<NewsTags>

    /**
     * The request object is serialized as the body by the converter configured on the Retrofit
     * instance.
     */
    @POST("v1/teams/{teamId}/news/views")
    suspend fun postViewedNewsIds(
        @Path("teamId") teamId: String,
        @Body viewedNewsIdsRequest: ViewedNewsIdsRequest
    ): Response<Void>

    /**
     * The PATCH response is parsed as a NewsSummary, the same type that getNewsSummary returns.
     */
    @PATCH("v1/teams/{teamId}/news/summary")
    suspend fun updateNewsSummary(
        @Path("teamId") teamId: String,
        @Body newsSummaryPatchRequest: NewsSummaryPatchRequest
    ): Response<NewsSummary>
}
