/*
 * Middle step of the annotation-reply load: once the thread arrives, it starts the annotation
 * request and hands the result to a CanvasCallback. The new subscription is stored in the shared
 * ref so the emitter's canceller can stop it.
 */
package com.galvano.spoch.screens.fragment.notification

import com.galvano.spoch.models.reply.ThreadAnnotationRepliesRequest
import com.galvano.spoch.models.threads.Thread
import com.galvano.spoch.networks.services.RoomService
import kotlin.jvm.internal.Ref
import rx.Emitter
import rx.Subscription

class ThreadCallback(
    private val subscriptionRef: Ref.ObjectRef<Subscription>,
    private val roomId: String,
    private val threadId: String,
    private val visibility: String,
    private val emitter: Emitter<AnnotationReplyFragmentDataGetter.Results>,
) : AnnotationReplyFragmentDataGetter.GetCallback<Thread> {

    override fun onSuccess(value: Thread) {
        val thread = value
        // The thread's content type is passed into the annotation request.
        val contentType = thread.contentType
        val canvasCallback = CanvasCallback(thread, emitter)
        // Arguments go in the order threadId, roomId, content type, visibility, the reverse of
        // this class's id parameters.
        subscriptionRef.element = RoomService.fetchAnnotation(
            ThreadAnnotationRepliesRequest(threadId, roomId, contentType, visibility),
            CanvasResultHandler(canvasCallback)
        )
    }

    /**
     * A thread failure ends the emitter, and no annotation request is started.
     */
    override fun onError() {
        val t = Exception("getThread failed")
        emitter.onError(t)
    }
}
