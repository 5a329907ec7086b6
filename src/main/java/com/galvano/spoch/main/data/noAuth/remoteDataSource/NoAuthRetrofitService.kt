/*
 * Declares the Retrofit endpoints used by the remote data source. Each is a suspend function
 * returning a Retrofit Response.
 */
package com.galvano.spoch.main.data.noAuth.remoteDataSource

import com.galvano.spoch.main.data.userTeam.remoteDataSource.resources.UserTeamResource
import com.galvano.spoch.models.members.User
import com.galvano.spoch.models.status.Status
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path

interface NoAuthRetrofitService {

    /**
     * The teamId fills the {teamId} path segment, and every map entry is sent as a request header.
     */
    @GET("/v2/users/self/teams/{teamId}")
    suspend fun getSelfUserTeam(
        @HeaderMap header: Map<String, String>,
        @Path("teamId") teamId: String
    ): Response<UserTeamResource>

    /**
     * Authorization is not fixed here; it comes from the supplied header map.
     */
    @GET("/v1/users/self")
    suspend fun getSelfUser(
        @HeaderMap header: Map<String, String>
    ): Response<User>

    @GET("/v1/status")
    suspend fun getStatus(): Response<Status>
}
