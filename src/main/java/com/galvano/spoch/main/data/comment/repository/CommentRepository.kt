package com.galvano.spoch.main.data.comment.repository

import kotlinx.coroutines.flow.Flow

interface CommentRepository {
    /**
     * Flow<*> gives callers no element type, so they must check what arrives.
     */
    fun getComment(threadId: String, commentId: String): Flow<*>
}
