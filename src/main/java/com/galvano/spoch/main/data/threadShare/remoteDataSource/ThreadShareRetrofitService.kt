/*
 * Retrofit interface for creating, fetching and updating thread shares. Each method suspends and
 * returns the raw Response, so callers can check the status before reading the body.
 */
package com.galvano.spoch.main.data.threadShare.remoteDataSource

import com.galvano.spoch.models.requests.ThreadShareRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ThreadShareRetrofitService{

    @POST("/v1/rooms/{roomId}/threads/{threadId}/shares")
    suspend fun postThreadShareData(@Path("roomId") roomId: String,
                                    @Path("threadId") threadId: String,  @Body threadShareRequest: ThreadShareRequest): Response<ThreadShareResource>

    /**
     * The token is sent in the query string rather than the path.
     */
    @GET("/v1/threads/shares/{threadId}")
    suspend fun getThreadShare(@Path("threadId") threadId: String, @Query("token") token: String): Response<ThreadShareResource>

    /**
     * Response<Void> means no body is parsed; only the status and headers are available.
     */
    @PATCH("/v1/threads/shares/{shareId}")
    suspend fun patchThreadShare(@Path("shareId") shareId: String, @Body body: ThreadShareAcceptRequestBody): Response<Void>

}
