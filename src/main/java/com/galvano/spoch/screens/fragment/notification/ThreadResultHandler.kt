/*
 * Adapts the thread network request to a GetCallback, the first step of the annotation-reply load.
 * onNext keeps the latest thread, and onSuccess forwards it to the callback.
 */
package com.galvano.spoch.screens.fragment.notification

import com.galvano.core.networks.RetrofitException
import com.galvano.core.networks.services.abstracts.NetworkResultHandler
import com.galvano.spoch.models.threads.Thread

class ThreadResultHandler(
    val callback: AnnotationReplyFragmentDataGetter.GetCallback<Thread>
): NetworkResultHandler<Void, Thread, RetrofitException> {
    var thread: Thread? = null

    override fun onNext(result: Thread?): Void? {
        thread = result
        return null
    }

    override fun onError(throwable: RetrofitException?): Void? {
        // The RetrofitException is not passed on; the callback only gets onError.
        callback.onError()
        return null
    }

    override fun onSuccess(): Void? {
        // A null thread is reported as an error.
        val value = thread
        if (value != null) {
            callback.onSuccess(value)
        } else {
            callback.onError()
        }
        return null
    }


}
