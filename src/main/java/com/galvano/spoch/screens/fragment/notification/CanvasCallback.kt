/*
 * Final step of the annotation-reply load: turns the fetched canvas annotation into one Results
 * and ends the emitter. On success it looks up the annotation's creator among the thread video's
 * tagged users and copies that user's id, name and picture into a new User as the owner. A failure
 * becomes an emitter error.
 */
package com.galvano.spoch.screens.fragment.notification

import com.galvano.spoch.models.members.User
import com.galvano.spoch.models.threads.Thread
import com.galvano.spoch.models.videos.annotations.CanvasAnnotation
import rx.Emitter

class CanvasCallback(
    private val thread: Thread,
    val emitter: Emitter<AnnotationReplyFragmentDataGetter.Results>
): AnnotationReplyFragmentDataGetter.GetCallback<CanvasAnnotation> {
    override fun onSuccess(value: CanvasAnnotation) {
        val canvasAnnotation = value
        // Null when the thread has no video or when no tagged user's id equals createdByUser; the
        // owner is then null too.
        val videoContentTaggedUser = thread.threadContentVideo?.let { video ->
            video.taggedUsers.find { user ->
                user.id == canvasAnnotation.createdByUser
            }
        }
        val ownerUser = videoContentTaggedUser?.let { user ->
            User().apply {
                id = user.id
                name = user.name
                picture = user.picture
            }
        }
        val result = AnnotationReplyFragmentDataGetter.Results(thread, canvasAnnotation, ownerUser)
        // One item and then completion, so subscribers see exactly one Results per load.
        emitter.onNext(result)
        emitter.onCompleted()
    }

    /**
     * The fixed message replaces the network error, whose details are not passed here.
     */
    override fun onError() {
        val t = Exception("getCanvas failed")
        emitter.onError(t)
    }

}
