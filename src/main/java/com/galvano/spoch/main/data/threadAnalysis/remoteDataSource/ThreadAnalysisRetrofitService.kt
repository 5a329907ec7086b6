/*
 * Declares the two Retrofit POST calls for analysis charts. Each one suspends and returns the raw
 * Response wrapping a ChartResourceCollection, so callers must check the status and body
 * themselves.
 */
package com.galvano.spoch.main.data.threadAnalysis.remoteDataSource

import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models.ChartResourceCollection
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.retrofitRequests.GetPlaylistAnalysisRequestBody
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.retrofitRequests.GetThreadAnalysisRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface ThreadAnalysisRetrofitService
{

    @POST("v1/teams/{teamId}/threads/analysis")
    suspend fun postThreadAnalysis(@Path("teamId") teamId: String, @Body threadAnalysisRequest: GetThreadAnalysisRequestBody): Response<ChartResourceCollection>

    // The leading slash makes Retrofit resolve this path from the base URL's host root, and the
    // teamId argument fills the {threadId} segment.
    @POST("/v1/rooms/{roomId}/threads/{threadId}/content/items/analysis")
    suspend fun postPlaylistAnalysis(@Path("roomId") roomId: String, @Path("threadId") teamId: String, @Body params: GetPlaylistAnalysisRequestBody): Response<ChartResourceCollection>

}
