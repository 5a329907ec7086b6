package com.galvano.spoch.screens.fragment.notification

import com.galvano.spoch.models.members.User
import com.galvano.spoch.models.threads.Thread
import com.galvano.spoch.models.videos.annotations.CanvasAnnotation

/**
 * Groups the callback type and result bundle used when loading annotation reply data.
 */
class AnnotationReplyFragmentDataGetter {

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
