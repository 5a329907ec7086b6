/*
 * Defines the repository contract for reading one comment by thread and comment id as a Flow.
 */
package com.galvano.spoch.main.data.comment.repository

import com.galvano.spoch.models.comment.Comment
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import kotlinx.coroutines.flow.Flow

interface CommentRepository {
    fun getComment(threadId: String, commentId: String): Flow<GalvanoResult<Comment>>
}
