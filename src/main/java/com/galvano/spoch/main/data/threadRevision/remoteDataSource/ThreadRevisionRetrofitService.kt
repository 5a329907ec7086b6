/*
 * Retrofit interface for a thread's revisions resource: a POST creates a revision with
 * ThreadRevisionParams as the request body, and a GET lists the history at the same URL.
 */
package com.galvano.spoch.main.data.threadRevision.remoteDataSource

import com.galvano.spoch.main.data.threadRevision.remoteDataSource.bodyParams.ThreadRevisionParams
import com.galvano.spoch.main.data.threadRevision.remoteDataSource.resources.ThreadRevisionHistoryResourceCollection
import com.galvano.spoch.main.data.threadRevision.remoteDataSource.resources.ThreadRevisionResourcePreview
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ThreadRevisionRetrofitService {
    /**
     * The leading slash makes Retrofit resolve this path against the host of the base URL,
     * dropping any path the base URL carries.
     */
    @POST("/v1/rooms/{roomId}/threads/{threadId}/revisions")
    suspend fun createThreadRevision(
        @Path("roomId") roomId: String,
        @Path("threadId") threadId: String,
        @Body bodyParams: ThreadRevisionParams
    ) : Response<ThreadRevisionResourcePreview>

    @GET("/v1/rooms/{roomId}/threads/{threadId}/revisions")
    suspend fun getThreadRevisions(
        @Path("roomId") roomId: String,
        @Path("threadId") threadId: String,
    ) : Response<ThreadRevisionHistoryResourceCollection>
}
