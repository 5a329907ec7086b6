/*
 * Receives the result of a request for user app settings. onNext stores the settings on the model,
 * and onSuccess or onError then reports Success or Error on pauseTimerSettingsStatus. Each emit
 * runs in its own viewModelScope coroutine because these callbacks are not suspend functions.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.edit

import androidx.lifecycle.viewModelScope
import com.galvano.core.networks.RetrofitException
import com.galvano.core.networks.services.abstracts.NetworkResultHandler
import com.galvano.spoch.main.utils.ResultStatus
import com.galvano.spoch.models.playbacksettings.UserAppSettings
import kotlinx.coroutines.launch

class PauseTimerSettingsResultHandler(private val model: VideoEditViewModel):
    NetworkResultHandler<Unit, UserAppSettings?, RetrofitException?> {
    override fun onError(error: RetrofitException?): Unit {
        model.viewModelScope.launch { model.pauseTimerSettingsStatus.emit(ResultStatus.Error()) }
    }

    override fun onNext(response: UserAppSettings?): Unit {
        // A null response is stored as it is and replaces any earlier settings.
        model.userAppSettings = response
    }

    override fun onSuccess(): Unit {
        model.viewModelScope.launch { model.pauseTimerSettingsStatus.emit(ResultStatus.Success) }
    }
}
