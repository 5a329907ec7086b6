/*
 * Retrofit GET for the thread previews of one team, returning the raw Response.
 */
package com.galvano.spoch.main.data.threadPreview.remoteDataSource

import com.galvano.spoch.main.data.threadPreview.remoteDataSource.resources.ThreadPreview
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ThreadPreviewRetrofitService
{
    // Retrofit repeats the query key for each list item. For example, teamId "t1" with ["a","b"]
    // requests /v1/teams/t1/threads?threadIds=a&threadIds=b from the host root.
    @GET("/v1/teams/{teamId}/threads")
    suspend fun getThreadPreview(@Path("teamId") teamId: String, @Query("threadIds") threadIds: List<String>): Response<ThreadPreview>
}
