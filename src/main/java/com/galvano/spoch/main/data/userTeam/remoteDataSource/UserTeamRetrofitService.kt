/*
 * Retrofit description of the two GET endpoints for the user's teams. Both suspend and return the
 * raw Response, so callers can see the status as well as the body.
 */
package com.galvano.spoch.main.data.userTeam.remoteDataSource

import com.galvano.spoch.main.data.userTeam.remoteDataSource.resources.UserTeamResource
import com.galvano.spoch.main.data.userTeam.remoteDataSource.resources.UserTeamResourceCollection
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface UserTeamRetrofitService {
    @GET("/v2/users/self/teams/")
    suspend fun getSelfUserTeams(): Response<UserTeamResourceCollection>

    /**
     * Retrofit URL-encodes teamId by default before putting it into the path.
     */
    @GET("/v2/users/self/teams/{teamId}")
    suspend fun getSelfUserTeam(@Path("teamId") teamId: String): Response<UserTeamResource>

}
