/*
 * Adapts the annotation network request to a GetCallback. onNext keeps the latest annotation and
 * onSuccess delivers it. A network error goes straight to callback.onError.
 */
package com.galvano.spoch.screens.fragment.notification

import com.galvano.core.networks.RetrofitException
import com.galvano.core.networks.services.abstracts.NetworkResultHandler
import com.galvano.spoch.models.videos.annotations.CanvasAnnotation

class CanvasResultHandler(
    val callback: AnnotationReplyFragmentDataGetter.GetCallback<CanvasAnnotation>

):NetworkResultHandler<Void, CanvasAnnotation, RetrofitException> {
    /**
     * Last annotation from onNext; a later onNext overwrites an earlier one.
     */
    var canvasAnnotation: CanvasAnnotation? = null

    override fun onNext(result: CanvasAnnotation?): Void? {
        canvasAnnotation = result
        return null
    }

    override fun onError(throwable: RetrofitException?): Void? {
        // The throwable is dropped, so the callback only learns that the request failed.
        callback.onError()
        return null
    }

    override fun onSuccess(): Void? {
        // If no annotation arrived, onError is called.
        val annotation = canvasAnnotation
        if (annotation != null) {
            callback.onSuccess(annotation)
        } else {
            callback.onError()
        }
        return null
    }
}
