/*
 * Declares the Retrofit endpoint that GETs one comment, filling both path segments from the given
 * ids and returning the raw Response.
 */
package com.galvano.spoch.main.data.comment.dataSource

import com.galvano.spoch.models.comment.Comment
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface CommentRetrofitService {
    @GET("v1/threads/{threadId}/comments/{commentId}")
    suspend fun getComment(
        @Path("threadId") threadId: String,
        @Path("commentId") commentId: String
    ): Response<Comment>
}
