/*
 * Holds the view, the room and thread ids, and the annotation for the reply-setting sheet; start
 * and stop do nothing. The dialog may reassign both ids after construction, so they are nullable
 * vars.
 */
package com.galvano.spoch.screens.fragment.editvideo.annotatioreply

import com.galvano.spoch.models.videos.annotations.CanvasAnnotation

class AnnotationReplySettingPresenter(val view: AnnotationReplySettingContract.View?, roomId: String,
    threadId: String, private val annotation: CanvasAnnotation?):
    AnnotationReplySettingContract.Presenter {
    var threadId: String? = threadId
    var roomId: String? = roomId

    override fun start() {}

    override fun stop() {}
}
