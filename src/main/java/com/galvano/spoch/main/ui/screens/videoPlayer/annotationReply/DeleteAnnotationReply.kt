/*
 * Deletes a reply by id, building the request from the data use case's room, thread, content type
 * and canvas ids, and lets DeleteReplyCollector apply the result.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

import com.galvano.spoch.models.reply.ThreadAnnotationReplyRequest

internal suspend fun VideoAnnotationReplyViewModel.deleteAnnotationReply(replyId: String) =
    AnnotationsRepliesDataUseCase.transformToResult(
        DeleteReplyFlow(
            dataUseCase,
            ThreadAnnotationReplyRequest(
                dataUseCase.roomId,
                dataUseCase.threadId,
                dataUseCase.thread.contentType,
                dataUseCase.canvasId,
                replyId
            ),
            replyId
        )
    ).collect(DeleteReplyCollector(this, replyId))
