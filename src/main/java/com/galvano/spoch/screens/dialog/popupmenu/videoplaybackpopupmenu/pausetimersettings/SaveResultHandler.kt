package com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu.pausetimersettings

import com.galvano.spoch.models.playbacksettings.UserAppSettings
import com.galvano.spoch.networks.NetworkResultHandlerInterop

internal class SaveResultHandler(
    private val viewModel: PauseTimerMenuViewModel
) {
    /**
     * Only a Success result sets saved; any other result leaves it unchanged, so an earlier true
     * stays true.
     */
    suspend fun handle(savePausedTimersResponse: NetworkResultHandlerInterop.Result<UserAppSettings>) {
        if (savePausedTimersResponse is NetworkResultHandlerInterop.Result.Success) {
            viewModel.saved = true
        }
    }
}
