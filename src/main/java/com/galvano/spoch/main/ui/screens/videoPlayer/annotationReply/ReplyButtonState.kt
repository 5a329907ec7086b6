/*
 * Holds the reply text shown on the reply button, empty by default.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

import androidx.compose.ui.text.AnnotatedString

data class ReplyButtonState(
    val replyString: AnnotatedString = AnnotatedString.Builder().toAnnotatedString(),
)
