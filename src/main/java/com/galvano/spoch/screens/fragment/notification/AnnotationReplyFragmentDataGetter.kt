package com.galvano.spoch.screens.fragment.notification

import com.galvano.spoch.models.members.User
import com.galvano.spoch.models.threads.Thread
import com.galvano.spoch.models.videos.annotations.CanvasAnnotation
import com.galvano.spoch.networks.services.RoomService
import kotlin.jvm.internal.Ref
import rx.Emitter
import rx.Subscription
import rx.functions.Action1

/**
 * Groups the callback type and result bundle used when loading annotation reply data.
 */
class AnnotationReplyFragmentDataGetter(
    val threadId: String,
    val roomId: String,
    val annotationId: String
) : Action1<Emitter<AnnotationReplyFragmentDataGetter.Results>> {

    /**
     * Loads the thread, then its annotation (ThreadCallback chains the second request), and emits
     * one Results. Cancelling the emitter cancels whichever request is running.
     */
    override fun call(emitter: Emitter<Results>) {
        val messageSubscription = Ref.ObjectRef<Subscription>()
        // ThreadCallback's first two ids are read crosswise (see ThreadAnnotationRepliesRequest).
        val threadSubscription = RoomService.fetchThreadWithHeaders(
            roomId,
            threadId,
            ThreadResultHandler(ThreadCallback(messageSubscription, threadId, roomId, annotationId, emitter)),
            true
        )
        emitter.setCancellation(SubscriptionCanceller(threadSubscription, messageSubscription))
    }

    interface GetCallback<T> {
        fun onSuccess(value: T)
        /**
         * No cause is passed, so callers cannot tell failures apart.
         */
        fun onError()
    }

    class Results(val thread: Thread,
                  val canvasAnnotation:CanvasAnnotation, val canvasOwner: User?)

    companion object {

    }
}
