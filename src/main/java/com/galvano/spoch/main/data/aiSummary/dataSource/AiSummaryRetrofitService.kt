/*
 * Defines the Retrofit endpoints for a thread's AI summary, all under
 * v1/rooms/{roomId}/threads/{threadId}/content/ai/summary. There are two GETs, one for the current
 * summary and one for a single result, and two POSTs, one that requests a refresh and one that
 * records viewers. Each method suspends and returns a Response, so an HTTP error reaches the
 * caller as an unsuccessful response rather than an exception.
 */
package com.galvano.spoch.main.data.aiSummary.dataSource

import com.galvano.spoch.main.data.aiSummary.dataSource.resources.AiSummary
import com.galvano.spoch.main.data.aiSummary.dataSource.resources.AiSummaryRefreshBody
import com.galvano.spoch.main.data.aiSummary.dataSource.resources.AiSummaryRefreshResponse
import com.galvano.spoch.main.data.aiSummary.dataSource.resources.AiSummaryViewersBody
import com.galvano.spoch.main.data.aiSummary.dataSource.resources.Result
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface AiSummaryRetrofitService {
    /**
     * The reply body is typed Any, so callers can rely only on the status.
     */
    @POST("v1/rooms/{roomId}/threads/{threadId}/content/ai/summary/viewers")
    suspend fun postAiSummaryViewers(
        @Path("roomId") roomId: String,
        @Path("threadId") threadId: String,
        @Body viewersBody: AiSummaryViewersBody
    ): Response<Any>


    @GET("v1/rooms/{roomId}/threads/{threadId}/content/ai/summary")
    suspend fun getAiSummary(
        @Path("roomId") roomId: String,
        @Path("threadId") threadId: String
    ): Response<AiSummary>

    @GET("v1/rooms/{roomId}/threads/{threadId}/content/ai/summary/results/{resultId}")
    suspend fun getAiSummaryResult(
        @Path("roomId") roomId: String,
        @Path("threadId") threadId: String,
        @Path("resultId") resultId: String,
    ): Response<Result>

    /**
     * Posts to the refreshes collection and returns the server's AiSummaryRefreshResponse, which
     * is typed separately from AiSummary.
     */
    @POST("v1/rooms/{roomId}/threads/{threadId}/content/ai/summary/refreshes")
    suspend fun postAiSummaryRefresh(
        @Path("roomId") roomId: String,
        @Path("threadId") threadId: String,
        @Body refreshBody: AiSummaryRefreshBody
    ): Response<AiSummaryRefreshResponse>
}
