/*
 * Retrofit GET for one page of a team's rooms. With no leading slash, the path extends the base
 * URL's path. Retrofit leaves null query arguments out of the URL, while paged is always sent.
 */
package com.galvano.spoch.main.data.rooms.dataSource

import com.galvano.spoch.main.data.rooms.dataSource.resources.RoomResourceCollection
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface RoomsRetrofitService {
    @GET("v1/teams/{teamId}/rooms")
    suspend fun getRooms(@Path("teamId") teamId: String, @Query("paged") paged: Boolean, @Query("query") query: String?, @Query("continuationToken") continuationToken: String?, @Query("pageSize") pageSize: Int?, @Query("sortBy") sortBy: String?): Response<RoomResourceCollection>
}
