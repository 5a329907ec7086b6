/*
 * Declares the Retrofit endpoints for a team's annotation tag sets. Listing and creating use the
 * collection path, while reading, patching and deleting address one tag set by teamId and
 * tagSetKey. Each call is a suspend function that returns the raw Response, so an HTTP error
 * status comes back as a non-success Response rather than an exception, and the caller has to
 * check it.
 */
package com.galvano.spoch.main.data.tagSet.dataSource

import com.galvano.spoch.models.tagmanagement.tagsets.TagSet
import com.galvano.spoch.models.tagmanagement.tagsets.TagSetDetailsRequest
import com.galvano.spoch.models.tagmanagement.tagsets.TagSetListModel
import com.galvano.spoch.models.tagmanagement.tagsets.TagSetRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface TagSetRetrofitService {
    /**
     * Shares its verb and URL with updateTagSet; only the body type differs.
     */
    @PATCH("v1/teams/{teamId}/settings/annotations/tagsets/{tagSetKey}")
    suspend fun updateTagSetDetails(
        @Path("teamId") teamId: String,
        @Path("tagSetKey") tagSetKey: String,
        @Body tagSetDetailsRequest: TagSetDetailsRequest,
    ): Response<TagSet>

    @GET("v1/teams/{teamId}/settings/annotations/tagsets/{tagSetKey}")
    suspend fun getTagSetDetails(
        @Path("teamId") teamId: String,
        @Path("tagSetKey") tagSetKey: String,
    ): Response<TagSet>

    /**
     * The Void body means success can only be judged from the Response status.
     */
    @DELETE("v1/teams/{teamId}/settings/annotations/tagsets/{tagSetKey}")
    suspend fun deleteTagSet(
        @Path("teamId") teamId: String,
        @Path("tagSetKey") tagSetKey: String,
    ): Response<Void>

    @PATCH("v1/teams/{teamId}/settings/annotations/tagsets/{tagSetKey}")
    suspend fun updateTagSet(
        @Path("teamId") teamId: String,
        @Path("tagSetKey") tagSetKey: String,
        @Body tagSetRequest: TagSetRequest,
    ): Response<TagSet>

    /**
     * Collection path; it returns a TagSetListModel wrapper rather than a bare list of TagSet.
     */
    @GET("v1/teams/{teamId}/settings/annotations/tagsets")
    suspend fun getTagSetList(
        @Path("teamId") teamId: String,
    ): Response<TagSetListModel>

    @POST("v1/teams/{teamId}/settings/annotations/tagsets")
    suspend fun createNewTagSet(
        @Path("teamId") teamId: String,
        @Body tagSetRequest: TagSetRequest,
    ): Response<TagSet>
}
