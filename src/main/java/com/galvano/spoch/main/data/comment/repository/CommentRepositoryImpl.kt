/*
 * Implements CommentRepository by passing both ids, in the same order, to the data source's
 * getCommentById and returning its Flow unchanged, with no caching or mapping.
 */
package com.galvano.spoch.main.data.comment.repository

import com.galvano.spoch.models.comment.Comment
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.data.comment.dataSource.CommentDataSource
import kotlinx.coroutines.flow.Flow

class CommentRepositoryImpl(
    private val dataSource: CommentDataSource
) : CommentRepository {
    override fun getComment(threadId: String, commentId: String): Flow<GalvanoResult<Comment>> {
        return dataSource.getCommentById(threadId, commentId)
    }
}
