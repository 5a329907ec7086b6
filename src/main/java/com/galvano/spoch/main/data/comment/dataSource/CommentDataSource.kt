package com.galvano.spoch.main.data.comment.dataSource

import kotlinx.coroutines.flow.Flow

interface CommentDataSource{
    /**
     * Both ids are required. The returned flow's element type is unchecked.
     */
    fun getCommentById(threadId: String, commentId: String): Flow<*>
}
