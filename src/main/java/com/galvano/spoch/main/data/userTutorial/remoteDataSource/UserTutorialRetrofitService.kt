/*
 * Retrofit definitions for the per-user tutorials path; both are suspend functions returning
 * Response, so the HTTP status and body reach the caller without being turned into exceptions.
 */
package com.galvano.spoch.main.data.userTutorial.remoteDataSource

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface UserTutorialRetrofitService {

    /**
     * platform defaults to Android, so a call with only userId, as the data source makes, sends
     * platform=Android as a query parameter.
     */
    @GET("/v1/users/{userId}/tutorials")
    suspend fun getTutorials(
        @Path("userId") userId: String,
        @Query("platform") platform:String="Android",
    ): Response<UserTutorialIdCollection>

    /**
     * Same path as the GET, but here platform travels inside the request body rather than as a
     * query parameter.
     */
    @POST("/v1/users/{userId}/tutorials")
    suspend fun postTutorial(
        @Path("userId") userId:String,
        @Body request:PostTutorialRequestBody

    ): Response<UserTutorialResource>
}
