/*
 * Closed set of three annotation reply failures, each a singleton object, so when expressions over
 * them can be exhaustive.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

sealed class AnnotationReplyError {
    object NetworkError : AnnotationReplyError()
    object DeletedError : AnnotationReplyError()
    object UnknownError : AnnotationReplyError()
}
