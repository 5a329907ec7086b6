/*
 * Unpacks each emitted value as a Pair of a reply model and a Boolean and passes both to
 * onReplyItemSelected; a value of any other shape throws ClassCastException.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

import com.galvano.spoch.models.videos.annotations.AnnotationRepliesModel
import kotlinx.coroutines.flow.FlowCollector

class ReplyDetailCollector(
    private val fragment: VideoAnnotationReplyFragment,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val (result, seekable) = value as Pair<*, *>
        fragment.onReplyItemSelected(
            result as AnnotationRepliesModel,
            seekable as Boolean,
        )
    }
}
