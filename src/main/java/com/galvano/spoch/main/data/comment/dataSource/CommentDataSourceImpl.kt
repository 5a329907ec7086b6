package com.galvano.spoch.main.data.comment.dataSource

import com.galvano.spoch.models.comment.Comment
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.data.utils.transformToGalvanoResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class CommentDataSourceImpl(
    private val retrofitService: CommentRetrofitService,
    private val scope: CoroutineScope
) : CommentDataSource {
    override fun getCommentById(threadId: String, commentId: String): Flow<GalvanoResult<Comment>> {
        // The Retrofit call runs in the injected scope's coroutine context, which is passed to
        // transformToGalvanoResult explicitly.
        return transformToGalvanoResult(scope.coroutineContext) {
            retrofitService.getComment(threadId, commentId)
        }
    }
}
