/*
 * Marks the screen as loading by emitting ResultStatus.Loading on the view model's error flow.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

import com.galvano.spoch.main.utils.ResultStatus

internal suspend fun VideoAnnotationReplyViewModel.getInitialData() =
    errorFlow.emit(ResultStatus.Loading)
