/*
 * Records a successful settings save on the shared PauseTimerMenuViewModel. handle sets its saved
 * flag for a Success result. onEachResult attaches handle to a result flow, so the flag is set as
 * each result passes through.
 */
package com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu.pausetimersettings

import com.galvano.spoch.models.playbacksettings.UserAppSettings
import com.galvano.spoch.networks.NetworkResultHandlerInterop
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

internal class SaveResultHandler(
    private val viewModel: PauseTimerMenuViewModel
) {
    suspend fun handle(savePausedTimersResponse: NetworkResultHandlerInterop.Result<UserAppSettings>) {
        // A non-Success result leaves saved untouched, so a flag already true stays true.
        if (savePausedTimersResponse is NetworkResultHandlerInterop.Result.Success) {
            viewModel.saved = true
        }
    }

    /**
     * The same flow, with each result passed through handle before it goes on.
     */
    fun onEachResult(flow: Flow<NetworkResultHandlerInterop.Result<Any?>>): Flow<Any> =
        flow.onEach { handle(it as NetworkResultHandlerInterop.Result<UserAppSettings>) }.map { it as Any }
}
