/*
 * Retrofit definitions of the Team HTTP endpoints under /v1/teams; each suspend call returns the
 * raw Response, leaving status and body handling to callers such as transformToGalvanoResult.
 */
package com.galvano.spoch.main.data.team.dataSources.remoteDataSource

import com.galvano.spoch.models.requests.CreateTeamRequest
import com.galvano.spoch.models.requests.EditTeamRequest
import com.galvano.spoch.models.requests.EditTeamWithPictureRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface TeamRetrofitService {

    @POST("/v1/teams")
    suspend fun createTeam(
        @Body createTeamRequest: CreateTeamRequest
    ): Response<TeamResource>

    /**
     * TeamRemoteDataSource declares no get; only TeamRemoteDataSourceImpl's extra getTeam method
     * calls this.
     */
    @GET("/v1/teams/{teamId}")
    suspend fun getTeam(
        @Path("teamId") teamId: String
    ): Response<TeamResource>

    /**
     * Shares this PATCH path with editTeam; only the body type differs.
     */
    @PATCH("/v1/teams/{teamId}")
    suspend fun editTeamWithPicture(
        @Path("teamId") teamId: String,
        @Body editTeamWithPictureRequest: EditTeamWithPictureRequest
    ): Response<TeamResource>

    @PATCH("/v1/teams/{teamId}")
    suspend fun editTeam(
        @Path("teamId") teamId: String,
        @Body editTeamRequest: EditTeamRequest
    ): Response<TeamResource>
}
