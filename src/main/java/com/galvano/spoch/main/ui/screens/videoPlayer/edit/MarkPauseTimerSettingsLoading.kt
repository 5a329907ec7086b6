/*
 * Reports Loading on the model's pause timer settings status, which is one input to its combined
 * loading status.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.edit

import com.galvano.spoch.main.utils.ResultStatus

class MarkPauseTimerSettingsLoading(private val model: VideoEditViewModel) {
    suspend operator fun invoke(): Unit {
        return model.pauseTimerSettingsStatus.emit(ResultStatus.Loading)
    }
}
