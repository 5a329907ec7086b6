/*
 * Describes the team tag REST endpoints that Retrofit builds a client from. Group calls sit under
 * the team's annotation tag settings path, and getTeamTags reads a separate tags resource. Each
 * call returns the raw Response, so a caller can check the status before reading the body.
 */
package com.galvano.spoch.main.data.teamTag.remoteDataSource

import com.galvano.spoch.models.requests.CreateTagRequest
import com.galvano.spoch.models.tags.refactor.GroupTagCollections
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TeamTagRetrofitService {

    /**
     * Adds a tag to the named group and responds with a GroupTagCollections body.
     */
    @POST("v1/teams/{teamId}/settings/annotations/tags/groups/{groupKey}")
    suspend fun createTagByTeamIdAndGroupKey(
        @Path("teamId") teamId: String,
        @Path("groupKey") groupKey: String,
        @Body createTagRequest: CreateTagRequest,
    ) : Response<GroupTagCollections>

    @DELETE("v1/teams/{teamId}/settings/annotations/tags/groups/{groupKey}/tags/{encodedTagName}")
    suspend fun deleteTagByGroupKeyAndTagName(
        @Path("teamId") teamId: String,
        @Path("groupKey") groupKey: String,
        @Path("encodedTagName") encodedTagName: String,
        @Query("tagEncoded") tagEncoded : Boolean
    ) : Response<Void>
    @GET("v1/teams/{teamId}/tags")
    suspend fun getTeamTags(
        @Path("teamId") teamId: String,
    ) : Response<TeamTagResourceCollection>

    /**
     * Uses the same path as the add-tag POST, but DELETE removes the whole group.
     */
    @DELETE("v1/teams/{teamId}/settings/annotations/tags/groups/{groupKey}")
    suspend fun deleteGroupTagCollectionsByGroupKey(
        @Path("teamId") teamId: String,
        @Path("groupKey") groupKey: String,
    ) : Response<Void>

    @GET("v1/teams/{teamId}/settings/annotations/tags/groups")
    suspend fun getGroupTagCollections(
        @Path("teamId") teamId: String
    ) : Response<GroupTagCollections>
    /**
     * Posting to the groups path creates a group named by the request body.
     */
    @POST("v1/teams/{teamId}/settings/annotations/tags/groups")
    suspend fun createGroupTagCollectionsByTeamId(
        @Path("teamId") teamId: String,
        @Body createTagRequest: CreateTagRequest,
    ) : Response<GroupTagCollections>
}
