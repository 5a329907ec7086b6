/*
 * Emits ResultStatus.Loading into a shared flow supplied by the caller, so collectors can show
 * progress.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

import com.galvano.spoch.main.utils.ResultStatus
import kotlinx.coroutines.flow.MutableSharedFlow

class LoadingStatusEmitter(private val resultFlow: MutableSharedFlow<ResultStatus>) {
    suspend fun emitLoading() {
        resultFlow.emit(ResultStatus.Loading)
    }
}
