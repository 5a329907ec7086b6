package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach

/**
 * Builds the flows of [AnnotationsRepliesDataUseCase].
 *
 * - Mode 0: thread details of the current room and thread.
 * - Mode 1: canvas details combined with the latest replies.
 * - Any other mode: canvas details combined with the next page of replies.
 */
class AnnotationRepliesFlowFactory(
    private val useCase: AnnotationsRepliesDataUseCase,
    private val createMode: Int
) : Function0<Any?> {

    /**
     * Returns a flow whose element type depends on createMode, so callers must cast it to match
     * the mode they asked for.
     */
    override fun invoke(): Any? {
        return when (createMode) {
            0 -> {
                // Thread mode: thread details, handed to the use case as they arrive
                useCase.getThreadDetailsImpl(useCase.roomId, useCase.threadId)
                    .onEach { useCase.onThreadDetailsLoaded(it) }
            }

            1 -> {
                // Canvas + Latest replies
                val canvasDetailsFlow = useCase.getCanvasDetailsImpl(useCase.repliesRequestConfig)

                val latestRepliesFlow = useCase.getLatestReplies(useCase.repliesRequestPageSize)

                // combine emits nothing until both flows have emitted once, then re-emits the pair
                // whenever either flow emits again.
                combine(canvasDetailsFlow, latestRepliesFlow) { canvasPageData, latestPageData ->
                    Pair(canvasPageData, latestPageData)
                }
            }

            else -> {
                // Canvas + More replies (pagination)
                val canvasDetailsFlow = useCase.getCanvasDetailsImpl(useCase.repliesRequestConfig)

                val moreRepliesFlow = useCase.getMoreReplies()

                combine(canvasDetailsFlow, moreRepliesFlow) { canvasPageData, morePageData ->
                    Pair(canvasPageData, morePageData)
                }
            }
        }
    }
}
