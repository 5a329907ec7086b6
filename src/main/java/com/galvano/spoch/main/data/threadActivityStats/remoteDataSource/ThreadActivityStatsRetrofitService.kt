/*
 * Lists the Retrofit GET endpoints for thread activity under
 * /v1/rooms/{roomId}/threads/{threadId}: taggers, viewers, drawers and stats. Each is a suspend
 * function that returns Response, so callers see the HTTP status alongside the parsed body.
 */
package com.galvano.spoch.main.data.threadActivityStats.remoteDataSource

import com.galvano.spoch.main.data.threadActivityStats.remoteDataSource.resources.ThreadStats
import com.galvano.spoch.models.threads.UserDrawerCollection
import com.galvano.spoch.models.threads.UserTaggedCollection
import com.galvano.spoch.models.threads.UserViewerCollection
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ThreadActivityStatsRetrofitService {

    @GET("/v1/rooms/{roomId}/threads/{threadId}/taggers")
    suspend fun getThreadTaggers(@Path("roomId") roomId: String, @Path("threadId") threadId: String): Response<UserTaggedCollection>

    /**
     * pageSize is sent as a query parameter. With the default value, a call such as
     * getThreadViewers(r, t) requests /viewers?pageSize=5000, which is how the data source calls
     * it.
     */
    @GET("/v1/rooms/{roomId}/threads/{threadId}/viewers")
    suspend fun getThreadViewers(@Path("roomId") roomId: String, @Path("threadId") threadId: String, @Query("pageSize") pageSize: Int = 5000): Response<UserViewerCollection>

    @GET("/v1/rooms/{roomId}/threads/{threadId}/drawers")
    suspend fun getThreadDrawers(@Path("roomId") roomId: String, @Path("threadId") threadId: String): Response<UserDrawerCollection>

    @GET("/v1/rooms/{roomId}/threads/{threadId}/stats")
    suspend fun getThreadStats(@Path("roomId") roomId: String, @Path("threadId") threadId: String): Response<ThreadStats>

}
