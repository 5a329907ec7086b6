/*
 * Four plain constants naming content kinds, with no fields or methods.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.components

enum class ContentType {
    ReplySectionCompact,
    AnnotationReplySettings,
    ReplySectionMedium,
    AnnotationListItem
}
