package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits the reply id once for every value of the source flow.
class ReplyIdFlow(
    private val source: Flow<Any>,
    private val replyId: String
) : Flow<String> {

    override suspend fun collect(
        collector: FlowCollector<String>
    ) {
        // The source values themselves are discarded, and an error in the source reaches the
        // collector unchanged.
        source.collect {
            collector.emit(replyId)
        }
    }
}
