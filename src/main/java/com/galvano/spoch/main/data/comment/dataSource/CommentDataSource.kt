/*
 * Defines the data-source contract that fetches one comment by thread id and comment id as a
 * GalvanoResult Flow.
 */
package com.galvano.spoch.main.data.comment.dataSource

import com.galvano.spoch.models.comment.Comment
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import kotlinx.coroutines.flow.Flow

interface CommentDataSource{
    /**
     * Both ids are required.
     */
    fun getCommentById(threadId: String, commentId: String): Flow<GalvanoResult<Comment>>
}
