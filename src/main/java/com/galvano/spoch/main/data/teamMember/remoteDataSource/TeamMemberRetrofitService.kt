/*
 * Retrofit endpoint that fetches a team's members by GET. It puts teamId into the path and sends
 * the supplied map as request headers.
 */
package com.galvano.spoch.main.data.teamMember.remoteDataSource

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path

interface TeamMemberRetrofitService {
    @GET("/v1/teams/{teamId}/members")
    suspend fun getTeamMembers(@Path("teamId") teamId: String, @HeaderMap header: Map<String, String>): Response<TeamMemberResourceCollection>
}
