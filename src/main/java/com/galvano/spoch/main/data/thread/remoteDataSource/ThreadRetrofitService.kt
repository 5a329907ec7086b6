/*
 * Describes the Retrofit endpoint that loads a single thread, with both ids filled into the path.
 */
package com.galvano.spoch.main.data.thread.remoteDataSource

import com.galvano.spoch.models.threads.Thread
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface ThreadRetrofitService{

    /**
     * Response keeps the HTTP status. Thread here is the imported app model, not java.lang.Thread.
     */
    @GET("/v1/rooms/{roomId}/threads/{threadId}")
    suspend fun getThread(@Path("roomId") roomId: String, @Path("threadId") threadId: String): Response<Thread>


}
